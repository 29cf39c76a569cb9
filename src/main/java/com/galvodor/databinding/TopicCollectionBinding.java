/*
 * Abstract binding for the topic collection layout that exposes its root LinearLayout, which
 * FragmentTopicCollectionBinding passes in from slot 0.
 */
package com.galvodor.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class TopicCollectionBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  protected TopicCollectionBinding(android.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
