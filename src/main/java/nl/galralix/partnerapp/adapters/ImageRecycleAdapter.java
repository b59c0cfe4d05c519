/*
 * Backs a RecyclerView of ImageModel thumbnails, each center-cropped to fill its cell and given
 * rounded corners. A holder is created once per reusable view and then rebound by position. Clicks
 * on a cell go to an optional listener along with the cell's adapter position. The caller's list
 * is held by reference, so changes to it show only after the usual notify calls.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.ImageModel;

public class ImageRecycleAdapter extends RecyclerView.Adapter<ImageRecycleAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    List<ImageModel> imageModels;
    Context context;
    /**
     * This is only a starting value; the constructor overwrites it with 24 dp converted to pixels,
     * the radius that RoundedCorners later receives.
     */
    int corners = 16;

    // data is passed into the constructor
    public ImageRecycleAdapter(Context context, List<ImageModel> imageModels) {
        this.mInflater = LayoutInflater.from(context);
        this.imageModels = imageModels;
        this.context = context;
        this.corners = (int) SimpleTooltipUtils.pxFromDp(24);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the thumbnail, center-cropped with rounded corners, to the imageView in each cell
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageModel model = imageModels.get(position);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap and
        // stay visible at the cell edges.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(corners)
                );

        Glide.with(this.context).load(model.get_links().getThumb().getHref()).apply(requestOptions).into(holder.image);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return imageModels.size();
    }

    public ImageModel getItem(int position) {
        return imageModels.get(position);
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // The holder is its own click listener and is registered once per created view, so
            // rebinding adds no further listeners.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item was removed
            // before the click is handled; clicks are dropped while no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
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
