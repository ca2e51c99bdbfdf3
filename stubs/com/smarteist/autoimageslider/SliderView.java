// Replacement for the autoimageslider library's SliderView (not served): a horizontal pager of the adapter's pages
// with a row of dots marking the current one, which moves on to the next page every few seconds while
// auto-cycling (from the last page back to the first).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final ViewPager2 pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter<?> sliderAdapter;
    private long scrollTimeMs = 2000;
    private boolean autoCycle;
    private boolean infiniteAdapter = true;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next % count, next < count || infiniteAdapter);
            }
            if (autoCycle) {
                postDelayed(this, scrollTimeMs);
            }
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public <VH extends SliderViewAdapter.ViewHolder> void setSliderAdapter(final SliderViewAdapter<VH> adapter) {
        sliderAdapter = adapter;
        pager.setAdapter(new RecyclerView.Adapter<Holder<VH>>() {
            @NonNull
            @Override
            public Holder<VH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                VH vh = adapter.onCreateViewHolder(parent);
                vh.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                return new Holder<>(vh);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<VH> holder, int position) {
                adapter.onBindViewHolder(holder.sliderHolder, position);
            }

            @Override
            public int getItemCount() {
                return adapter.getCount();
            }
        });
        invalidate();
    }

    /** The dots swap (SWAP, the one kind this slider has): the current page's dot lights up. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /** SIMPLETRANSFORMATION, the one kind: pages slide side by side, with no extra transform. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(null);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMs = seconds * 1000L;
    }

    /** With the infinite adapter the last page slides on to the first; without it, the pager jumps back. */
    public void setInfiniteAdapterEnabled(boolean enabled) {
        infiniteAdapter = enabled;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        autoCycle = true;
        postDelayed(cycle, scrollTimeMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        float r = 4 * getResources().getDisplayMetrics().density, gap = 3 * r;
        float x = (getWidth() - (count - 1) * gap) / 2f, y = getHeight() - 3 * r;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, y, r, dotPaint);
        }
    }

    private static final class Holder<VH extends SliderViewAdapter.ViewHolder> extends RecyclerView.ViewHolder {
        final VH sliderHolder;

        Holder(VH sliderHolder) {
            super(sliderHolder.itemView);
            this.sliderHolder = sliderHolder;
        }
    }
}
