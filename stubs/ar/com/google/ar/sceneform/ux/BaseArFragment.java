// Stand-in for Sceneform's BaseArFragment: hosts the ArSceneView and asks for the camera; the stand-in session finds no planes, so no plane taps arrive.
package com.google.ar.sceneform.ux;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.ArSceneView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseArFragment extends Fragment {

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private static final int REQUEST_PERMISSIONS = 1010;

    private ArSceneView arSceneView;
    private final TransformationSystem transformationSystem = new TransformationSystem();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        frame.addView(arSceneView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestMissingPermissions();
        return frame;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
    }

    /** Permissions a subclass needs besides the camera. */
    public String[] getAdditionalPermissions() {
        return new String[0];
    }

    private void requestMissingPermissions() {
        List<String> missing = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.CAMERA);
        for (String permission : getAdditionalPermissions()) {
            wanted.add(permission);
        }
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }
}
