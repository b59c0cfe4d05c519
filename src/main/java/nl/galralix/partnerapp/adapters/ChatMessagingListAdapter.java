/*
 * RecyclerView adapter that shows chat messages, each with its text in the message's own colour
 * and an optional image loaded by Glide at a size given in dp. A click on a row hands the bound
 * message to the OnMessageClickListener. The Context used by Glide is taken in onCreateViewHolder,
 * because the constructor receives none.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.OnMessageClickListener;
import nl.galralix.partnerapp.models.ChatMessageResponse;

public class ChatMessagingListAdapter extends RecyclerView.Adapter<ChatMessagingListAdapter.MessagingViewHolder> {
    private ArrayList<ChatMessageResponse> messages;
    private Context context;
    private OnMessageClickListener itemClickListener;

    public ChatMessagingListAdapter(ArrayList<ChatMessageResponse> messages, OnMessageClickListener itemClickListener) {
        this.messages = messages;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MessagingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so context is set before
        // onBindViewHolder passes it to Glide.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_chat_custom_cell, parent, false);
        return new MessagingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagingViewHolder holder, int position) {
        ChatMessageResponse message = messages.get(position);
        holder.messageTextView.setText(message.getMesssage());
        holder.messageTextView.setTextColor(message.getTextColor());
        if(message.hasImage()) {
            // Clipping to the outline trims the image to the shape of the view's outline.
            holder.messageImageView.setClipToOutline(true);
            Glide.with(context)
                    .load(message.getImage().getUrl())
                    .into(holder.messageImageView);
            holder.messageImageView.setVisibility(View.VISIBLE);
            // The image's width and height are converted from dp to pixels and written into the
            // existing layout params.
            holder.messageImageView.getLayoutParams().height = Utils.dpToPx(message.getImage().getHeight());
            holder.messageImageView.getLayoutParams().width = Utils.dpToPx(message.getImage().getWidth());
        } else {
            // Recycled rows can still hold a visible image from an earlier message, so rows
            // without an image hide it explicitly.
            holder.messageImageView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so a click reports the message currently bound to
        // the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onMessageClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MessagingViewHolder extends RecyclerView.ViewHolder {
        TextView messageTextView;
        LinearLayout mainView;
        ImageView messageImageView;

        MessagingViewHolder(@NonNull View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.main_view);
            messageTextView = itemView.findViewById(R.id.message_textview);
            messageImageView = itemView.findViewById(R.id.message_image_view);
        }
    }
}
