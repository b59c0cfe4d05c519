// Stand-in for Sharp (com.pixplicity.sharp), an SVG renderer: no SVG is rendered. The drawable is a
// recorded Picture of one plain rectangle, the size of the markup's width/height (or viewBox), in
// the first fill colour the markup names (grey when it names none).
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The size comes from the svg element's width and height only when both match; otherwise it comes
 * from the viewBox's last two numbers, and with neither it is 100 by 60. Each side is rounded and
 * kept at least 1.
 */
public class Sharp {

    private static final Pattern FILL = Pattern.compile("fill\\s*[=:]\\s*[\"']?\\s*(#[0-9a-fA-F]{3,8}|[a-zA-Z]+)");
    private static final Pattern VIEW_BOX = Pattern.compile("viewBox\\s*=\\s*[\"']\\s*[-\\d.]+[\\s,]+[-\\d.]+[\\s,]+([\\d.]+)[\\s,]+([\\d.]+)");
    private static final Pattern WIDTH = Pattern.compile("<svg[^>]*?\\swidth\\s*=\\s*[\"']([\\d.]+)");
    private static final Pattern HEIGHT = Pattern.compile("<svg[^>]*?\\sheight\\s*=\\s*[\"']([\\d.]+)");

    private final String markup;

    private Sharp(String markup) {
        this.markup = markup == null ? "" : markup;
    }

    public static Sharp loadString(String svg) {
        return new Sharp(svg);
    }

    public PictureDrawable getDrawable() {
        int width = 100;
        int height = 60;
        Matcher viewBox = VIEW_BOX.matcher(markup);
        Matcher w = WIDTH.matcher(markup);
        Matcher h = HEIGHT.matcher(markup);
        if (w.find() && h.find()) {
            width = Math.max(1, Math.round(Float.parseFloat(w.group(1))));
            height = Math.max(1, Math.round(Float.parseFloat(h.group(1))));
        } else if (viewBox.find()) {
            width = Math.max(1, Math.round(Float.parseFloat(viewBox.group(1))));
            height = Math.max(1, Math.round(Float.parseFloat(viewBox.group(2))));
        }

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(firstFillColour());

        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        canvas.drawRect(0, 0, width, height, paint);
        picture.endRecording();
        return new PictureDrawable(picture);
    }

    private int firstFillColour() {
        Matcher fill = FILL.matcher(markup);
        while (fill.find()) {
            String value = fill.group(1);
            if (value.startsWith("#") && value.length() == 4) {
                // #rgb -> #rrggbb
                value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2)
                        + value.charAt(3) + value.charAt(3);
            }
            try {
                return Color.parseColor(value);
            } catch (IllegalArgumentException notAColour) {
                // e.g. fill="none": try the next one
            }
        }
        return Color.GRAY;
    }
}
