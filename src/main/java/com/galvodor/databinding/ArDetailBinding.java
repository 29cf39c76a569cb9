/*
 * Abstract binding for the AR detail screen that holds the bindable presenter and seventeen final
 * view references, with subclasses supplying both the views and setPresenter.
 * ActivityArDetailBinding passes the views in from its mapped slots and routes clicks on eight of
 * them to presenter.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.ui.ardetail.ArDetailPresenter;
import com.galvodor.ui.ardetail.view.ArRecordingView;

public abstract class ArDetailBinding extends android.databinding.ViewDataBinding {
  /**
   * Protected so the subclass can read it at click time. It stays null until setPresenter runs,
   * and ActivityArDetailBinding ignores clicks while it is null.
   */
  @Bindable
  protected ArDetailPresenter presenter;
  @NonNull
  public final LinearLayout btnAddModel;
  @NonNull
  public final LinearLayout btnBackVideo;
  @NonNull
  public final LinearLayout btnCamera;
  @NonNull
  public final LinearLayout btnDelete;
  @NonNull
  public final LinearLayout btnLight;
  @NonNull
  public final LinearLayout llModelStrip;
  @NonNull
  public final ArRecordingView recordingView;
  @NonNull
  public final LinearLayout btnShare;
  @NonNull
  public final ImageView ivLight;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final LinearLayout layoutTopBack;
  @NonNull
  public final ListView lvModel;
  @NonNull
  public final RelativeLayout rlCamera;
  @NonNull
  public final RelativeLayout rlLeft;
  @NonNull
  public final RelativeLayout rlRight;
  @NonNull
  public final TextView tvLight;
  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view to its field in parameter order. Most parameters share the LinearLayout
   * type, so a caller passing them in the wrong order compiles and binds the wrong views.
   */
  protected ArDetailBinding(android.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout btnAddModel, LinearLayout btnBackVideo,
      LinearLayout btnCamera, LinearLayout btnDelete, LinearLayout btnLight,
      LinearLayout llModelStrip,
      ArRecordingView recordingView, LinearLayout btnShare, ImageView ivLight, ImageView ivShare,
      LinearLayout layoutTopBack, ListView lvModel, RelativeLayout rlCamera, RelativeLayout rlLeft,
      RelativeLayout rlRight, TextView tvLight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddModel = btnAddModel;
    this.btnBackVideo = btnBackVideo;
    this.btnCamera = btnCamera;
    this.btnDelete = btnDelete;
    this.btnLight = btnLight;
    this.llModelStrip = llModelStrip;
    this.recordingView = recordingView;
    this.btnShare = btnShare;
    this.ivLight = ivLight;
    this.ivShare = ivShare;
    this.layoutTopBack = layoutTopBack;
    this.lvModel = lvModel;
    this.rlCamera = rlCamera;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvLight = tvLight;
    this.tvTitle = tvTitle;
  }
  /**
   * ActivityArDetailBinding stores the presenter, sets dirty bit 0x1 and requests a rebind; null
   * is allowed.
   */
  public abstract void setPresenter(@Nullable ArDetailPresenter presenter);
}
