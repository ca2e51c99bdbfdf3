/*
 * Computes a quintic ease-in-out curve that accelerates away from begin over the first half of
 * duration and decelerates into begin plus change over the second half.
 */
package app.animation;

import com.daimajia.easing.BaseEasingMethod;

public class EaseInOutQuint extends BaseEasingMethod {
    public EaseInOutQuint(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        float normalizedTime = time / (duration / 2.0F);
        if (normalizedTime < 1.0F)
            return change / 2.0F * normalizedTime * normalizedTime * normalizedTime * normalizedTime * normalizedTime + begin;
        // Shifts the second half onto -1..0, so duration 2 and time 1.5 give (-0.03125 + 2) / 2,
        // about 98.4% of change, while time 1 gives exactly half of change.
        normalizedTime -= 2.0F;
        return change / 2.0F * (normalizedTime * normalizedTime * normalizedTime * normalizedTime * normalizedTime + 2.0F) + begin;
    }
}
