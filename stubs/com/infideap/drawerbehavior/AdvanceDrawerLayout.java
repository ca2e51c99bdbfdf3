// Replacement for drawer-behavior's AdvanceDrawerLayout (not served): a DrawerLayout that, while a drawer slides
// open, shrinks the content to the scale set for that side, moves it aside, rounds its corners and raises it.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Keeps one Setting per absolute horizontal side, created the first time any value is set for it.
 * On each slide, the first child with gravity 0 moves from full size toward that side's values
 * (scale 0.8 at offset 0.5 gives 0.9) and shifts by the drawer's width times the offset. A side
 * never set leaves the content untouched.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    private static final class Setting {
        float scale = 1f;
        float radius;
        float elevation;
    }

    private final SparseArray<Setting> settings = new SparseArray<>();

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                follow(drawerView, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        setting(gravity).scale = scale;
    }

    public void setRadius(int gravity, float radius) {
        setting(gravity).radius = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        setting(gravity).elevation = elevation;
    }

    private Setting setting(int gravity) {
        int side = side(gravity);
        Setting s = settings.get(side);
        if (s == null) {
            s = new Setting();
            settings.put(side, s);
        }
        return s;
    }

    private void follow(View drawerView, float offset) {
        int side = side(((LayoutParams) drawerView.getLayoutParams()).gravity);
        Setting s = settings.get(side);
        View content = content();
        if (s == null || content == null) {
            return;
        }
        float scale = 1f - (1f - s.scale) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        float shift = drawerView.getWidth() * offset;
        content.setTranslationX(side == Gravity.RIGHT ? -shift : shift);
        content.setElevation(s.elevation * offset);
        final float radius = s.radius * offset;
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        content.setClipToOutline(radius > 0f);
    }

    private int side(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == 0) {
                return child;
            }
        }
        return null;
    }
}
