/*
 * An emoji span that, when EmojiCompat's indicator is enabled, fills a rectangle behind the glyph.
 * It then lets its config draw the emoji.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiBackgroundSpan extends EmojiSpanBase {
    public static Paint backgroundPaint;

    public EmojiBackgroundSpan(EmojiSpanConfig emojiSpanConfig) {
        super(emojiSpanConfig);
    }

    public static Paint getBackgroundPaint() {
        // The paint is created on first use and cached in a static field shared by all instances.
        // The indicator colour is therefore read from EmojiCompat only once.
        if (backgroundPaint == null) {
            TextPaint textPaint = new TextPaint();
            backgroundPaint = textPaint;
            textPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            backgroundPaint.setStyle(Paint.Style.FILL);
        }
        return backgroundPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            // The rectangle spans the span's width horizontally and the line's top to bottom
            // vertically.
            canvas.drawRect(x, top, x + getWidth(), bottom, getBackgroundPaint());
        }
        getEmojiSpanConfig().draw(canvas, x, y, paint);
    }
}
