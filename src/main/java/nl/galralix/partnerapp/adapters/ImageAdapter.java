/*
 * Feeds a list of ImageModel entries to an AdapterView, one cell per entry, each showing that
 * entry's thumbnail loaded by Glide from its link. The caller's list is kept by reference, so the
 * count and the cells follow whatever that list holds when the view asks for them.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.ImageModel;

public class ImageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    List<ImageModel> imageModels;
    Context context;

    // data is passed into the constructor
    public ImageAdapter(Context context, List<ImageModel> imageModels) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.imageModels = imageModels;


    }

    // total number of rows
    @Override
    public int getCount() {
        return imageModels.size();
    }


    @Override
    public ImageModel getItem(int position) {
        return imageModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    // binds the thumbnail to the imageView in each cell
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is replaced, so every call inflates a fresh image_item cell;
        // false leaves attaching it to the AdapterView.
        convertView = mInflater.inflate(R.layout.image_item, parent, false);

        ImageView theImageView = (ImageView) convertView.findViewById(R.id.image);
        ImageModel model = imageModels.get(position);
        // Starts an asynchronous load of the thumb link's URL into the cell's image view, with
        // Glide's request following the lifecycle of the stored context.
        Glide.with(this.context).load(model.get_links().getThumb().getHref()).into(theImageView);

        return convertView;
    }


    private ItemClickListener mClickListener;

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
