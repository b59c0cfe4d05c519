/*
 * Shows one chat thread that arrives as a serialized ChatResponse under the intent extra
 * "chat_data". onCreate binds the views, reads the extra, then builds the header, the message
 * list, a keyboard watcher and a tap detector, so the response must be read before the UI that
 * depends on it. Opening and closing the keyboard switches the list's stacking and jumps to the
 * last message, and a single tap on the list hides the keyboard. The send button posts the typed
 * text through ChatMessagingHandler, then opens a WhatsApp link to the account manager's
 * international number carrying the same text.
 */
package nl.galralix.partnerapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.ChatMessagingListAdapter;
import nl.galralix.partnerapp.interfaces.KeyboardListener;
import nl.galralix.partnerapp.models.ChatResponse;
import nl.galralix.partnerapp.utils.KeyboardUtil;
import nl.galralix.partnerapp.utils.handlers.ChatMessagingHandler;

public class ChatActivity extends BaseActivity {

    /**
     * Caps the message box at four visible lines; longer text scrolls inside it through the
     * Scroller and ScrollingMovementMethod set in initializeUIComponents.
     */
    private static final int CHAT_MESSAGE_EDIT_TEXT_MAX_LINES = 4;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.sender_name)
    TextView senderName;

    @BindView(R.id.message_recycler_view)
    RecyclerView messageRecyclerView;

    @BindView(R.id.message_editText)
    EditText messageEditText;

    @BindView(R.id.send_button)
    Button sendButton;

    @BindView(R.id.chat_root)
    LinearLayout root;

    @BindView(R.id.send_message_layout)
    LinearLayout sendMessageLayout;

    /**
     * Created in addKeyboardListener, so it is null until initializeUIComponents has run; onResume
     * and the send-layout click check for that.
     */
    private KeyboardUtil mKeyboardUtil;
    /**
     * Stays null when the intent has no "chat_data" extra; the header and list are then left
     * empty, and the send button does nothing.
     */
    private ChatResponse response;

    /**
     * Only populateMessageList assigns this, so it stays null without a response;
     * setLayoutManagerStackFromEnd checks for that before using it.
     */
    private LinearLayoutManager layoutManager;

    private int mLineCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        ButterKnife.bind(this);

        // Must run before initializeUIComponents, which reads response to fill the header and the
        // list.
        extractData();

        initializeUIComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the keyboard is still open on return, this jumps to the last message: with 10
        // messages it scrolls to position 9.
        if (mKeyboardUtil != null && mKeyboardUtil.isOpen() && canScroll())
            messageRecyclerView.scrollToPosition(response.getMessages().size() - 1);
    }

    private void extractData() {
        Intent extras = getIntent();

        // The cast expects a ChatResponse; any other Serializable under this key throws
        // ClassCastException.
        if (extras != null && extras.hasExtra("chat_data"))
            response = (ChatResponse) extras.getSerializableExtra("chat_data");
    }

    private void initializeUIComponents() {
        if (sendButton != null)
            sendButton.setText(getTranslation("9013.PartnerNative_ChatSendButton"));

        if (messageEditText != null) {
            messageEditText.setHint(getTranslation("9014.PartnerNative_ChatSendPlaceholder"));
            // The Scroller, the scrollbar and the movement method together let text beyond the
            // four-line cap scroll inside the box.
            messageEditText.setScroller(new Scroller(getApplicationContext()));
            messageEditText.setVerticalScrollBarEnabled(true);
            messageEditText.setMaxLines(CHAT_MESSAGE_EDIT_TEXT_MAX_LINES);
            messageEditText.setMovementMethod(new ScrollingMovementMethod());
        }

        if (response != null) {
            if (senderName != null)
                senderName.setText(response.getAccountManager().getName());
            if (avatar != null)
                Glide.with(this.getApplicationContext()).load(response.getAccountManager().getAvatar()).into(avatar);

            // The RecyclerView gets a layout manager and adapter only here, so a chat with no
            // response shows an empty list.
            populateMessageList();
        }

        addKeyboardListener();
        addGestureRecognizer();

        // A tap anywhere on the send bar focuses the message box and opens the keyboard.
        sendMessageLayout.setOnClickListener(v -> {
            if (mKeyboardUtil != null) mKeyboardUtil.openKeyboard(messageEditText);
        });
    }

    private void populateMessageList() {
        layoutManager = new LinearLayoutManager(this);

        // Messages that carry a link open it when tapped; messages without a link ignore the tap.
        ChatMessagingListAdapter chatMessagingListAdapter = new ChatMessagingListAdapter(response.getMessages(), chatMessageResponse -> {
            if (chatMessageResponse.hasLink())
                openWebPage(chatMessageResponse.getLink());
        });

        messageRecyclerView.setLayoutManager(layoutManager);
        messageRecyclerView.setAdapter(chatMessagingListAdapter);
    }

    private void openWebPage(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        finish();
    }

    @OnClick(R.id.send_button)
    public void openWhatsApp() {

        // All three must hold before anything is sent: a response, non-empty text and a non-empty
        // international number.
        if (response != null && !messageEditText.getText().toString().equals("") &&
                !response.getAccountManager().getWhatsapp().getInternational().equals("")) {

            ChatMessagingHandler.postChatMessage(this, response.getMessageID(), messageEditText.getText().toString());

            // Uri.encode makes the text safe inside the query, so "a b&c" becomes "a%20b%26c" and
            // cannot cut the text parameter short.
            String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", response.getAccountManager().getWhatsapp().getInternational(), Uri.encode(messageEditText.getText().toString()));

            try {
                // Used only to check whether the package is installed; it throws
                // NameNotFoundException when it is not. If it is installed, the link opens and the
                // chat finishes.
                getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                finish();
            } catch (PackageManager.NameNotFoundException e) {
                // Without the package, the same link goes to whatever handles it, the chat stays
                // open, and the exception is logged to Crashlytics.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void addKeyboardListener() {
        mKeyboardUtil = new KeyboardUtil(this, root, new KeyboardListener() {
            @Override
            public void opened() {
                // Stacking from the end keeps the newest messages above the keyboard. These
                // callbacks scroll only when canScroll() allows it.
                setLayoutManagerStackFromEnd(true);
                if (canScroll())
                    messageRecyclerView.scrollToPosition(response.getMessages().size() - 1);
            }

            @Override
            public void closed() {
                // Stacking from the top again lets a short list start at the top once the keyboard
                // is gone.
                setLayoutManagerStackFromEnd(false);
                if (canScroll())
                    messageRecyclerView.scrollToPosition(response.getMessages().size() - 1);
            }
        });
    }

    private void setLayoutManagerStackFromEnd(boolean stackFromEnd) {
        if (layoutManager != null)
            layoutManager.setStackFromEnd(stackFromEnd);
    }

    private void addGestureRecognizer() {
        final GestureDetector mGestureDetector = new GestureDetector(this, new GestureTap());
        // The detector only observes touches; returning false lets the RecyclerView still scroll
        // and pass clicks to its items.
        messageRecyclerView.setOnTouchListener((view, motionEvent) -> {
            mGestureDetector.onTouchEvent(motionEvent);
            return false;
        });
    }

    private class GestureTap extends GestureDetector.SimpleOnGestureListener {
        /**
         * Taking double taps means onSingleTapConfirmed fires only for a tap that is not followed
         * by a second one, so a double tap leaves the keyboard open.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KeyboardUtil.hideKeyboard(ChatActivity.this);
            return true;
        }
    }

    /**
     * The keyboard callbacks and onResume can run with no response or no message list, and both
     * index into getMessages().
     */
    private boolean canScroll() {
        return response != null && response.getMessages() != null;
    }

}
