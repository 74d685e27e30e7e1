/*
 * When the popup is dismissed, runs the owner's dismiss action if one is set, then detaches the
 * owner's popup view from its parent.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import app.startup2.DismissAction;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BindingHolder owner;

    public PopupDismissListener(BindingHolder detectItemViewHolder) {
        this.owner = detectItemViewHolder;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        BindingHolder bindingHolder = this.owner;
        DismissAction dismissAction = bindingHolder.dismissAction;
        // Either field may be null, and each step is skipped on its own.
        if (dismissAction != null) {
            dismissAction.invoke();
        }
        View view = bindingHolder.popupView;
        if (view != null) {
            ViewParent parent = view.getParent();
            // With no parent, or a parent that is not a ViewGroup, the view stays where it is.
            // Removing it lets the same view be added to a parent again.
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
    }
}
