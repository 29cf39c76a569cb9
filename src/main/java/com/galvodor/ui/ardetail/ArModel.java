/*
 * Wraps one furniture item's 3D model for a Sceneform scene. loadModel finds the model file,
 * downloading it through a dialog when needed, and buildRenderable turns it into a ModelRenderable
 * in the background. The result goes back through the LoadListener. placeAt anchors the loaded,
 * selected model at a hit, and a TransformableNode hung under that anchor holds the renderable.
 * The loaded, placed and removed flags follow these steps through node lifecycle callbacks, so
 * placeAt does nothing until loading has succeeded.
 */
package com.galvodor.ui.ardetail;

import android.content.Context;

import com.galvodor.io.FileStreamLoader;
import com.galvodor.model.bean.ArFileInfo;
import com.galvodor.ui.ardetail.download.ArModelDialog;
import com.galvodor.ui.ardetail.download.ArModelFiles;
import com.galvodor.util.Logger;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.google.ar.core.Anchor;
import com.google.ar.core.HitResult;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.TransformableNode;
import com.google.ar.sceneform.ux.WritingArFragment;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class ArModel {
    private Context context;
    private WritingArFragment arFragment;
    /**
     * Set by loadModel and called from the background build, so it must be set before any build
     * starts.
     */
    private LoadListener listener;

    private ArDetailItem detail;
    private ModelRenderable renderable;
    private AnchorNode anchorNode;
    private TransformableNode transformableNode;

    private boolean loaded=false;
    private boolean placed=false;
    private boolean selected=false;
    private boolean removed = false;

    public ArModel(Context context, WritingArFragment arFragment, ArDetailItem item) {
        this.context=context;
        this.arFragment=arFragment;
        this.detail=item;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isRemoved() {
        return removed;
    }

    public ArDetailItem getDetail() {
        return detail;
    }

    /**
     * The early returns after a toast never call the listener, so the caller adds no model for
     * them.
     */
    public void loadModel(LoadListener listener) {
        this.listener=listener;
        // Items that are not single files always go through the download dialog, whatever is
        // cached.
        if (!detail.isSingleArFile()) {
            new ArModelDialog(context, detail, new ArModelDialog.DownloadCompleteListener() {
                @Override
                public void downComplete(File arFile) {
                    buildRenderable(arFile);
                }
            }).show();
            return;
        }

        ArFileInfo arFileInfo = detail.getArFile();
        if (arFileInfo==null) {
            ToastUtils.showToastText(context, "还没配置该模型！");
            return;
        }
        String arUrl = arFileInfo.getAr_url();
        if (StringUtils.isEmpty(arUrl)){
            ToastUtils.showToastText(context, "模型下载地址有误！");
            return;
        }
        // A file already on disk for this URL is built directly, with no download.
        File arFile=ArModelFiles.getArFile(arUrl);
        Logger.log("ArModelLoader", "arFile:"+arFile.getAbsolutePath()+",arFile.exists():"+arFile.exists());
        if (arFile.exists()) {
            buildRenderable(arFile);
        } else {
            new ArModelDialog(context, detail, new ArModelDialog.DownloadCompleteListener() {
                @Override
                public void downComplete(File arFile) {
                    buildRenderable(arFile);
                }
            }).show();
        }
    }

    private void buildRenderable(File file) {
        // Once one build has succeeded, further downloads or calls cannot replace the renderable.
        if (isLoaded()){
            return;
        }
        CompletableFuture<ModelRenderable> built = ModelRenderable.builder()
                .setSource(context, new FileStreamLoader(context, file))
                .build();

        // When you build a Renderable, Sceneform loads its resources in the background while
        // returning a CompletableFuture. Call handle(), thenAccept(), or check isDone()
        // before calling get().
        CompletableFuture.allOf(built)
                .handle((notUsed, throwable) -> {
                    if (throwable != null) {
                        if (listener!=null){
                            listener.onLoadError("加载模型失败！");
                        }
                        return null;
                    }
                    try {
                        renderable=built.get();
                        loaded = true;
                        if (listener!=null){
                            listener.onLoaded();
                        }
                    } catch (InterruptedException | ExecutionException ex) {
                        if (listener!=null){
                            listener.onLoadError("加载失败！");
                        }
                    }
                    return null;
                });
    }

    /**
     * Each guard turns the call into a no-op, so repeated taps on a placed or unselected model
     * change nothing.
     */
    public void placeAt(HitResult hitResult) {
        if (renderable==null){
            return;
        }
        if (!isLoaded()){
            return;
        }
        if (!isSelected()){
            return;
        }
        if (isPlaced()) {
            return;
        }
        // Set before the nodes exist; the anchor's deactivation clears it, so the model can be
        // placed again after removeAnchor.
        placed=true;

        // Create the Anchor.
        Anchor anchor = hitResult.createAnchor();
        anchorNode = new AnchorNode(anchor);
        anchorNode.setParent(arFragment.getArSceneView().getScene());
        anchorNode.addLifecycleListener(new Node.LifecycleListener() {
            @Override
            public void onActivated(Node node) {

            }

            @Override
            public void onDeactivated(Node node) {
                placed=false;
            }

            @Override
            public void onUpdated(Node node, FrameTime frameTime) {

            }
        });
        attachTransformable();
    }

    private void attachTransformable() {
        transformableNode = new TransformableNode(arFragment.getTransformationSystem());
        // A scale range of 0.999 to 1 keeps pinch gestures from resizing the model in practice,
        // while drag and rotate stay available.
        transformableNode.getScaleController().setMinScale(0.999f);
        transformableNode.getScaleController().setMaxScale(1f);
        transformableNode.setParent(anchorNode);
        transformableNode.setRenderable(renderable);
        // Makes this node the one the fragment's transformation system acts on.
        transformableNode.select();
        removed=false;
        transformableNode.addLifecycleListener(new Node.LifecycleListener() {
            @Override
            public void onActivated(Node node) {

            }

            @Override
            public void onDeactivated(Node node) {
                // Flags the loss so restorePlacedModels can find it, then a new node is attached
                // at once.
                removed=true;
                reattachTransformable();
            }

            @Override
            public void onUpdated(Node node, FrameTime frameTime) {

            }
        });
    }

    public void reattachTransformable() {
        if (anchorNode!=null&&transformableNode!=null){
            // Once removed, the old node has no parent, so the check below attaches a fresh node
            // unless one is already in place.
            anchorNode.removeChild(transformableNode);
        }
        // A new node is attached when the anchor holds none, so this call rebuilds the node rather
        // than leaving the model without one; the removed node's deactivation may have attached it.
        if (anchorNode!=null&&transformableNode.getParent()!=anchorNode){
            attachTransformable();
        }
    }

    public void removeAnchor() {
        // Only the selected model's anchor is removed. anchorNode is nulled first, so the
        // deactivation of its node does not rebuild a node for it in reattachTransformable.
        if (!isSelected() || anchorNode==null) {
            return;
        }
        AnchorNode node = anchorNode;
        anchorNode = null;
        arFragment.getArSceneView().getScene().removeChild(node);
        // Taking the node out of the scene does not end the ARCore anchor's tracking, so it is
        // detached as well.
        node.getAnchor().detach();
    }

    /**
     * onLoaded runs after renderable and loaded are set; onLoadError receives a short message for
     * the user.
     */
    public interface LoadListener {
        void onLoaded();
        void onLoadError(String msg);
    }
}
