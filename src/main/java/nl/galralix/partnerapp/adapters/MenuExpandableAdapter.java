/*
 * Builds the rows of an expandable side menu: one group view per Menu in the list and one child
 * view per entry of that group's children. Every row is inflated anew instead of reusing
 * convertView. A child whose id is "language" becomes a row with an inline list of the locales
 * that LocaleHandler offers. Picking a locale there runs LocaleHandler's two-stage update, guarded
 * by isUpdatingLanguage. When it succeeds, the row's flag and label are refreshed and the chosen
 * locale is passed to the registered listener. Other rows take a Google Material icon named by the
 * model, or a fixed drawable picked by id. Flags are SVG text from the app's system locales, drawn
 * into small bitmaps.
 */
package nl.galralix.partnerapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.pixplicity.sharp.Sharp;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Children;
import nl.galralix.partnerapp.models.Locales;
import nl.galralix.partnerapp.models.Menu;
import nl.galralix.partnerapp.models.SystemResponse;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnSystemLocaleCallback;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter needs an Activity, not just a Context, because the language callback may call
     * back into it as a MainActivity.
     */
    private Activity activity;
    private List<Menu> expandableListTitle;
    private List<Locales> localesArrayList;
    private boolean isUpdatingLanguage = false;
    private OnChooseReasonListener listener;

    public MenuExpandableAdapter(Activity a, List<Menu> expandableListTitle) {
        this.activity = a;
        this.expandableListTitle = expandableListTitle;

        if (activity != null) {
            // This list is only filled when an activity is given, and both getFlag overloads
            // iterate over it to find flag SVGs.
            this.localesArrayList = Utils.getSystemColors(activity).getLocales();
        }
    }

    @Override
    public Children getChild(int groupPosition, int childPosititon) {
        return this.expandableListTitle.get(groupPosition).getChildren().get(childPosititon);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        Children current = getChild(groupPosition, childPosition);
        // Ids are compared ignoring case here, so "Language" also takes this branch. The getIcon
        // switch, by contrast, matches ids exactly.
        if (current.getId().equalsIgnoreCase("language")) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both child layouts are inflated fresh and convertView is overwritten, so a row never
            // inherits widgets from a view of the other layout.
            convertView = inflater.inflate(R.layout.locales_listview, null);
            ListView langListView = convertView.findViewById(R.id.list);
            LinearLayout dataLayout = convertView.findViewById(R.id.data_linear);
            final TextView textView = convertView.findViewById(R.id.item_child);
            final ImageView imageView = convertView.findViewById(R.id.image_child);
            final List<Locales> list = LocaleHandler.getInstance().getLanguageListAvailableOptions();
            langListView.setAdapter(new SecondLevelAdapter(activity, list));
            // The locale list starts collapsed each time the row is rebuilt, matching the down
            // arrow the toggle shows when it collapses the list.
            langListView.setVisibility(View.GONE);
            dataLayout.setOnClickListener(view -> {
                if (langListView.getVisibility() == View.VISIBLE) {
                    langListView.setVisibility(View.GONE);
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0);
                } else {
                    langListView.setVisibility(View.VISIBLE);
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.arrow_up_gray, 0);
                }
                // This sets an explicit height equal to the sum of all locale rows, so the nested
                // ListView shows every option inside the outer row. It runs after both expanding
                // and collapsing.
                justifyListViewHeightBasedOnChildren(langListView);
            });

            // When no locale is selected, the label and flag keep whatever the layout defines.
            if (getSelectedLanguage() != null) {
                textView.setText(getSelectedLanguage().getLabel());
                // A flag is found by locale code. If none matches, getFlag returns null and the
                // image is cleared.
                imageView.setImageBitmap(getFlag(getSelectedLanguage()));
            }
            langListView.setOnItemClickListener((adapterView, view, i, l) -> {
                // Taps that arrive while an update is in flight are ignored. Every success and
                // failure callback below resets the flag so the next tap is accepted.
                if (!isUpdatingLanguage) {
                    isUpdatingLanguage = true;
                    Locales item = list.get(i);

                    // Two callbacks are passed: the first reports the language update itself, the
                    // second reports the system-locale update that refreshes this row.
                    LocaleHandler.getInstance().updateLanguage(item.getLocale(), new OnLanguageUpdateCallback() {
                        @Override
                        public void onLanguageUpdated() {
                            isUpdatingLanguage = false;
                            // Only a MainActivity host is told about the new language; any other
                            // Activity type skips this call.
                            if (activity != null && activity instanceof MainActivity) {
                                ((MainActivity) activity).onLanguageUpdated();
                            }
                        }

                        @Override
                        public void onLanguageUpdateFailed(String error) {
                            isUpdatingLanguage = false;
                        }
                    }, new OnSystemLocaleCallback() {
                        @Override
                        public void onSystemLocaleUpdated(SystemResponse response) {
                            // The row is refreshed from the tapped item captured above, not from
                            // getSelectedLanguage.
                            imageView.setImageBitmap(MenuExpandableAdapter.this.getFlag(item));
                            textView.setText(item.getLabel());
                            langListView.setVisibility(View.GONE);

                            // The listener is optional and is only called after the system-locale
                            // update succeeds.
                            if (listener != null) {
                                listener.onItemClick(item);
                            }
                            isUpdatingLanguage = false;
                        }

                        @Override
                        public void onSystemLocaleUpdateFailed(String error) {
                            isUpdatingLanguage = false;
                        }
                    });
                }
            });

            return convertView;
        }

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.menu_child_item, null);

        TextView textView = convertView.findViewById(R.id.item_child);
        ImageView imageView = convertView.findViewById(R.id.image_child);

        if (current.getIcon() != null) {
            // For example, an icon value "home" looks up "gmd_home". Enum valueOf throws
            // IllegalArgumentException when no constant has that exact name; that exception is
            // recorded and the id-based fallback is used.
            final String iconName = "gmd_"+current.getIcon();

            try {
                imageView.setImageDrawable(new IconicsDrawable(activity).icon(GoogleMaterial.Icon.valueOf(iconName)).color(ContextCompat.getColor(activity, R.color.text_gray)).sizeDp(24));
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // The third argument only matters for the "language" id, where it is used to look
                // up a flag by label.
                getIcon(current.getId(), imageView, Utils.getTranslation(current.getLabel(), current.getLabel()));
            }
        } else {
            getIcon(current.getId(), imageView, Utils.getTranslation(current.getLabel(), current.getLabel()));
        }

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right_gray, 0);
        // This tints the right arrow set on the line above, multiplying its colors by text_gray.
        setTextViewDrawableColor(textView, R.color.text_gray);

        String label = current.getLabel();
        if (current.getId().equalsIgnoreCase("admin")){
            // Only the "admin" row gets the environment name appended in parentheses after its
            // label.
            textView.setText(label+" ("+Utils.getEnvironmentName(activity)+")");
        } else {
            textView.setText(label);
        }
        if (current.getId().equalsIgnoreCase("logout")) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.error_red));
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.black_header));
        }
        return convertView;
    }

    private Locales getSelectedLanguage() {
        // This reads the LocaleHandler singleton on every call, so repeated calls reflect the
        // latest selection.
        return LocaleHandler.getInstance().getSelectedLocale();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose children list is null reports zero children, so it expands to nothing.
        if (this.expandableListTitle.get(groupPosition).getChildren() != null) {
            return this.expandableListTitle.get(groupPosition).getChildren().size();
        } else {
            return 0;
        }
    }

    /**
     * The switch matches ids with exact case. An id it does not know leaves the ImageView
     * unchanged.
     */
    private void getIcon(String type, ImageView imageView, String label){
        switch (type){
            case "personal_details":
                imageView.setImageResource(R.drawable.account);
                break;
            case "about_company":
                imageView.setImageResource(R.drawable.ic_store_black_24px);
                break;
            case "contact":
                imageView.setImageResource(R.drawable.bellen_icon);
                break;
            case "change_password":
                imageView.setImageResource(R.drawable.ic_lock_black_24px);
                break;
            case "request_deal":
                imageView.setImageResource(R.drawable.ic_add_circle_black_24px);
                break;
            case "opening_hours":
                imageView.setImageResource(R.drawable.ic_access_time_black_24px);
                break;
            case "employee_management":
                imageView.setImageResource(R.drawable.ic_person_black_24px);
                break;
            case "add_employees":
                imageView.setImageResource(R.drawable.ic_person_add_black_24px);
                break;
            case "add_photos":
                imageView.setImageResource(R.drawable.ic_add_a_photo_black_24px);
                break;
            case "contracts":
                imageView.setImageResource(R.drawable.ic_insert_drive_file_black_24px);
                break;
            case "admin":
                imageView.setImageResource(R.drawable.ic_baseline_http);
                break;
            case "logout":
                imageView.setImageResource(R.drawable.logout);
                break;
            case "language":
                // The flag is looked up by locale label. When no label matches, the Dutch flag
                // drawable is shown.
                if (getFlag(label) != null){
                    imageView.setImageBitmap(getFlag(label));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.flag_nl));
                }
                break;
        }
    }

    @Override
    public Menu getGroup(int groupPosition) {
        return this.expandableListTitle.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        Menu listTitle = getGroup(groupPosition);
        View view;

        // The logout group uses its own layout with a red label and red arrow; every other group
        // shares menu_group_item.
        if (listTitle.getId().equalsIgnoreCase("logout")) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.logout_menu, null);

            TextView textView = view.findViewById(R.id.item_child);
            ImageView imageView = view.findViewById(R.id.image_child);

            // Labels go through Html.fromHtml, so HTML markup in a group label is rendered rather
            // than shown as text.
            textView.setText(Html.fromHtml(listTitle.getLabel()));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.error_red));

            if (listTitle.getIcon() != null) {
                final String iconName = "gmd_"+listTitle.getIcon();
                try {
                    imageView.setImageDrawable(new IconicsDrawable(activity).icon(GoogleMaterial.Icon.valueOf(iconName)).color(ContextCompat.getColor(activity, R.color.text_gray)).sizeDp(24));
                } catch (IllegalArgumentException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    getIcon(listTitle.getId(), imageView, listTitle.getLabel());
                }
            } else {
                getIcon(listTitle.getId(), imageView, listTitle.getLabel());
            }

            imageView.setImageResource(R.drawable.logout);
            // The non-relative setter places the red arrow on the right side whatever the layout
            // direction.
            textView.setCompoundDrawablesWithIntrinsicBounds(0 , 0, R.drawable.arrow_right_red, 0);
        } else {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.menu_group_item, null);

            TextView textView = view.findViewById(R.id.group_id);
            textView.setText(Html.fromHtml(listTitle.getLabel()));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.black_header));
            // This tints whichever compound drawables menu_group_item defines for this TextView.
            setTextViewDrawableColor(textView, R.color.text_gray);
        }
        return view;
    }

    /**
     * Returns the flag of the first locale whose label matches ignoring case, or null if none
     * matches. Every backslash is stripped from the stored SVG text before Sharp parses it; the
     * regex "\\\\" matches one literal backslash.
     */
    public Bitmap getFlag(String type){
        for (Locales locales : localesArrayList) {
            if (locales.getLabel().equalsIgnoreCase(type)) {
                Sharp sharp = Sharp.loadString(locales.getFlag().replaceAll("\\\\", ""));
                PictureDrawable pictureDrawable = sharp.getDrawable();
                // The bitmap is 20 by 12 dp converted to pixels and truncated to ints; at a
                // density of 2 that gives 40 by 24 pixels.
                Bitmap b = Bitmap.createBitmap((int) SimpleTooltipUtils.pxFromDp(20),(int) SimpleTooltipUtils.pxFromDp(12), Bitmap.Config.ARGB_8888); //picture is SVG object that you want to draw
                Canvas c = new Canvas(b);
                // Drawing into the destination Rect scales the SVG picture to fill the whole
                // bitmap.
                c.drawPicture(pictureDrawable.getPicture(), new Rect(0, 0, (int) SimpleTooltipUtils.pxFromDp(20),(int) SimpleTooltipUtils.pxFromDp(12)));
                return b;
            }
        }
        return null;
    }

    /**
     * This works like the label overload but matches on the locale code. selectedLanguage must be
     * non-null.
     */
    public Bitmap getFlag(Locales selectedLanguage){
        for (Locales locales : localesArrayList) {
            if (locales.getLocale().equalsIgnoreCase(selectedLanguage.getLocale())) {
                Sharp sharp = Sharp.loadString(locales.getFlag().replaceAll("\\\\", ""));
                PictureDrawable pictureDrawable = sharp.getDrawable();
                Bitmap b = Bitmap.createBitmap((int) SimpleTooltipUtils.pxFromDp(20),(int) SimpleTooltipUtils.pxFromDp(12), Bitmap.Config.ARGB_8888); //picture is SVG object that you want to draw
                Canvas c = new Canvas(b);
                c.drawPicture(pictureDrawable.getPicture(), new Rect(0, 0, (int) SimpleTooltipUtils.pxFromDp(20),(int) SimpleTooltipUtils.pxFromDp(12)));
                return b;
            }
        }
        return null;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the ExpandableListView's child click
        // listener.
        return true;
    }

    /**
     * color is a color resource id resolved against the TextView's context. MULTIPLY multiplies
     * each drawable pixel by that color, and null slots are skipped.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.MULTIPLY));
            }
        }
    }

    /**
     * Only one listener is held; a second call replaces the first, and null turns notification
     * off.
     */
    public void setOnChooseReasonListener(OnChooseReasonListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the locale chosen in the language row once the system-locale update has succeeded.
     */
    public interface OnChooseReasonListener {
        void onItemClick(Locales item);
    }

    private void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 3 rows of 48px with 1px dividers give 144 + 2 = 146px; there are dividers
        // only between rows.
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

}
