/*
 * Shows a list of Locales as rows that pair each locale's label with a small flag image rendered
 * from SVG text. A row is inflated from layout_parent only when no recycled view is passed in, and
 * on every call the label is set and a new flag bitmap is drawn.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pixplicity.sharp.Sharp;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.Locales;

public class SecondLevelAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Locales> mListDataHeader;

    public SecondLevelAdapter(Context context, List<Locales> listDataHeader) {
        mContext = context;
        mListDataHeader = listDataHeader;
    }

    @Override
    public int getCount() {
        return mListDataHeader.size();
    }

    @Override
    public Locales getItem(int position) {
        return mListDataHeader.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.layout_parent, null);
        }

        TextView textView = view.findViewById(R.id.text);
        ImageView imageView = view.findViewById(R.id.image);


        Locales item = mListDataHeader.get(position);

        textView.setText(item.getLabel());

        // Every backslash is stripped from the flag markup before Sharp parses it, so escaped
        // quotes such as \"20\" become plain "20".
        Sharp svg = Sharp.loadString(  item.getFlag().replaceAll("\\\\","")  );
        // Sharp must yield a PictureDrawable here, or the cast throws ClassCastException; its
        // Picture is what gets drawn into the bitmap.
        PictureDrawable pictureDrawable = (PictureDrawable) svg.getDrawable();
        // The bitmap and the destination rectangle share the same pxFromDp(20) by pxFromDp(12)
        // size, so drawPicture scales the whole SVG picture to fill the bitmap, whatever size the
        // SVG declares.
        Bitmap bitmap = Bitmap.createBitmap((int) SimpleTooltipUtils.pxFromDp(20), (int) SimpleTooltipUtils.pxFromDp(12), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect dst = new Rect(0, 0, (int) SimpleTooltipUtils.pxFromDp(20), (int) SimpleTooltipUtils.pxFromDp(12));
        canvas.drawPicture(pictureDrawable.getPicture(), dst);
        imageView.setImageBitmap(bitmap);




        return view;
    }
}
