/*
 * Shows Review rows: an optional comment, the placed date, the member's name, a star rating tinted
 * with the review's own color, and a response block. The response block appears only for accepted
 * reviews that have a non-empty response. Row taps go to an optional listener along with the
 * adapter position. getItemViewType returns the position itself, so every row has its own view
 * type. formartDate is a separate string helper that toggles a leading zero on a date-like string.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Review;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {


    List<Review> reviews;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;

    public ReviewAdapter(Context context, List<Review> reviews) {

        this.context = context;
        this.reviews = reviews;
        // The inflater is created only when a context is given. onCreateViewHolder relies on it
        // being present.
        if (context != null)
            this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.review_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Review review = reviews.get(position);

        // The comment is shown only when it is non-null and non-empty; otherwise the view
        // collapses with GONE.
        if (review.getComment() != null && review.getComment().length() > 0 && !review.getComment().isEmpty()) {
            holder.text_msg.setText(review.getComment());
            holder.text_msg.setVisibility(View.VISIBLE);
        } else
            holder.text_msg.setVisibility(View.GONE);
        // Utils.getDateNoZeroDay formats the placed date for display.
        holder.text_date.setText(Utils.getDateNoZeroDay(review.getPlacedAt()));
        holder.text_name.setText(review.getEmbedded().getMember().getName());
        // intValue keeps only the whole part, so for a floating average of 4.7 the bar shows 4
        // stars.
        holder.rating.setRating(review.getAverageStars().intValue());

        // The cast assumes the RatingBar's progress drawable is a LayerDrawable with at least
        // three layers. All three layers get the same tint.
        LayerDrawable progressDrawable = (LayerDrawable) holder.rating.getProgressDrawable();
        // Color.parseColor throws IllegalArgumentException if getStarColorHexValue is not a color
        // string it can read.
        int colorValue = Color.parseColor(review.getStarColorHexValue());

        // SRC_ATOP keeps each layer's shape and alpha but replaces its color with colorValue.
        progressDrawable.getDrawable(0).setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
        progressDrawable.getDrawable(1).setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
        progressDrawable.getDrawable(2).setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);

        // Both the accepted flag and a non-empty response are required. In every other case the
        // block is set to GONE, so a recycled row never shows another review's response.
        if (review.getAccepted()) {
            // equalsIgnoreCase("") here is simply a test for an empty string.
            if (review.getResponse() != null && !review.getResponse().equalsIgnoreCase("")) {
                holder.sender_linear.setVisibility(View.VISIBLE);
                holder.response.setText(review.getResponse());
                holder.company_name.setText(review.getEmbedded().getCompany().getName());
            } else
                holder.sender_linear.setVisibility(View.GONE);
        } else
            holder.sender_linear.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_name, text_date, text_msg, response, company_name, response_date;
        RatingBar rating;
        ImageView profile_image, profile_image_sender;
        LinearLayout sender_linear, receiver_linear;


        public MyViewHolder(View v) {
            super(v);
            text_name = (TextView) v.findViewById(R.id.text_name);
            text_date = (TextView) v.findViewById(R.id.text_date);
            text_msg = (TextView) v.findViewById(R.id.text_msg);
            rating = (RatingBar) v.findViewById(R.id.rating);
            profile_image = (ImageView) v.findViewById(R.id.profile_image);
            sender_linear = (LinearLayout) v.findViewById(R.id.sender_linear);
            receiver_linear = (LinearLayout) v.findViewById(R.id.receiver_linear);
            response = (TextView) v.findViewById(R.id.response);
            company_name = (TextView) v.findViewById(R.id.company_name);
            profile_image_sender = (ImageView) v.findViewById(R.id.profile_image_sender);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Splits on runs of whitespace and changes the input only when there are at least two words
     * and the first is exactly two characters long. For example, "05 Mar" becomes "5 Mar" and "12
     * Mar" becomes "012 Mar". "5 Mar" and single-word input are returned unchanged. Input with
     * leading whitespace yields an empty first word, so it is also returned unchanged. A null
     * input throws NullPointerException at split.
     */
    public String formartDate(String input) {
        String output = input;
        String[] words = input.split("\\s+");

        // toggles a leading zero on a two-character first word
        if (words.length > 1 && words[0].length() == 2) {

            // replaceFirst takes "0" as a pattern and removes the first zero in the string.
            // Because this branch runs only when the first character is '0', that zero is the
            // leading one.
            if (words[0].charAt(0) == '0')
                output = input.replaceFirst("0", "");
            else
                output = "0" + input;
        }
        return output;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives each row a distinct view type. A holder is then reused only
        // for the same position, and every new position inflates its own row.
        return position;

    }
}
