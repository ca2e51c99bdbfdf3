/*
 * Binds the fragment_home layout, whose FrameLayout root holds a single required ViewPager2.
 * Inflate creates the tree and delegates to bind, which builds the binding only if that pager is
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding {
  private final FrameLayout rootView;

  public final ViewPager2 viewPager;

  private HomeFragmentBinding(FrameLayout rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always sees the inflated root.
    final View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the view that was not found.
    missingId: {
      // This is the only lookup, so a failure here always reports viewPager. The FrameLayout cast
      // of the root runs only after the pager is found.
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeFragmentBinding((FrameLayout) view, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
