/*
 * Manages a company's photos. It loads the image list, uploads a picture taken with the camera or
 * picked from the gallery, and shows, shares or deletes a picture chosen from the grid. Every
 * image request ends in the one imagesCallback, which refills the images list the adapter shows
 * and switches between the list and empty layouts, or shows the server's error in a dialog. Adding
 * a photo takes three steps: SelectPhotoBottomDialog reports the choice to onItemClick(String),
 * that call starts the camera or the picker, and onActivityResult turns the returned picture into
 * bytes for uploadImage.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.adapters.ImageRecycleAdapter;
import nl.galralix.partnerapp.databinding.ActvityPhotoLayoutBinding;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.SelectPhotoBottomDialog;
import nl.galralix.partnerapp.fragments.PhotoBottomSheetFragment;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.ImageModel;
import nl.galralix.partnerapp.models.ImageResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The photos of the company the menu handed over ("company_string"): a grid of thumbnails, a new
 * photo from the camera or the gallery, and per photo a sheet to view, share or delete it. Every
 * answer of the image endpoints is the company's list as it is now, and the grid shows it.
 */
public class PhotoActivity extends BaseActivity implements ImageRecycleAdapter.ItemClickListener, SelectPhotoBottomDialog.OnChooseReasonListener {

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int SELECT_IMAGE = 2001;
    private static final int REQUEST_CAPTURE_IMAGE = 2002;

    /**
     * Cleared on a final finish in onDestroy, so a recreated instance keeps it.
     */
    public static CompanySelectHelper companySelectHelper;

    ActvityPhotoLayoutBinding binding;
    PartnerEndPoint apiService;
    Company company;
    /**
     * Shared with the adapter and refilled in place by imagesCallback; it is never replaced.
     */
    List<ImageModel> images = new ArrayList<>();
    ImageRecycleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActvityPhotoLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        apiService = RestService.buildAPIService(this);

        // The company arrives as JSON in the intent extra and is parsed with Gson.
        company = new Gson().fromJson(getIntent().getStringExtra("company_string"), Company.class);
        binding.companyName.setText(company.getName());

        binding.exit.setText(getTranslation("6024.PartnerNative_scan_change_company"));
        // The change button is hidden when there is no helper or the helper refuses editing.
        binding.exit.setVisibility(companySelectHelper != null && companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
        // The grid is reloaded for the newly picked company after its name is shown.
        binding.exit.setOnClickListener(v -> changeSelectedCompany(companySelectHelper, result -> {
            company = result.getCompanyEstablishment().getCompany();
            binding.companyName.setText(company.getName());
            getImages();
        }));

        adapter = new ImageRecycleAdapter(this, images);
        adapter.setClickListener(this);
        // The column count is computed once, when the activity is created.
        binding.gridView.setLayoutManager(new GridLayoutManager(this, Utils.calculateNoOfColumns(this)));
        binding.gridView.setAdapter(adapter);

        // The floating button and both gallery views open the same source dialog.
        binding.fab.setOnClickListener(v -> choosePhoto());
        binding.viewGallery.setOnClickListener(v -> choosePhoto());
        binding.viewGalleryMore.setOnClickListener(v -> choosePhoto());
        // Only the full-size view is hidden; the grid is left as it is.
        binding.close.setOnClickListener(v -> binding.galleryLinear.setVisibility(View.GONE));

        getImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) companySelectHelper = null;
    }

    private void choosePhoto() {
        SelectPhotoBottomDialog bottomSheetDialog = new SelectPhotoBottomDialog();
        // This activity is the listener, so the user's choice arrives in onItemClick(String).
        bottomSheetDialog.setOnChooseReasonListener(this);
        bottomSheetDialog.show(getSupportFragmentManager(), "Dialog");
    }

    /**
     * The camera ("take_snap") or the gallery.
     */
    @Override
    public void onItemClick(String action) {
        if ("take_snap".equalsIgnoreCase(action)) {
            // Without an output uri, the camera returns a small bitmap in the result's "data"
            // extra, and onActivityResult compresses that bitmap.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_IMAGE);
        } else {
            Intent intent_picture = new Intent();
            intent_picture.setType("image/*");
            intent_picture.setAction(Intent.ACTION_GET_CONTENT);
            // ACTION_GET_CONTENT for any image type, wrapped in a chooser; the picked uri comes
            // back as the result's data.
            startActivityForResult(Intent.createChooser(intent_picture, "Select Picture"), SELECT_IMAGE);
        }
    }

    /**
     * A tapped thumbnail opens the sheet for that photo.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The photo's original link is used both to show it full size and to share it.
        ImageModel image = adapter.getItem(position);
        String path = image.get_links().getOriginal().getHref();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        PhotoBottomSheetFragment sheet = new PhotoBottomSheetFragment();
        sheet.setArguments(bundle);
        sheet.setOnChooseReasonListener(choice -> {
            // Any choice other than "view_photo", "share" or "delete_yes" does nothing.
            if (choice.equals("view_photo")) {
                Glide.with(this).load(path).into(binding.selectedImage);
                binding.galleryLinear.setVisibility(View.VISIBLE);
            } else if (choice.equals("share")) {
                Utils.shareImage(path, this);
            } else if (choice.equals("delete_yes")) {
                // The delete answer goes through imagesCallback, so the grid shows the list the
                // server returns after deleting.
                apiService.deleteCompanyImages(company.getId(), image.getId()).enqueue(imagesCallback);
            }
        });
        sheet.show(getSupportFragmentManager(), "Dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or a result without an intent, uploads nothing.
        if (resultCode != RESULT_OK || data == null) return;
        try {
            // One buffer collects the bytes from either source: the gallery content as stored, or
            // the camera bitmap compressed to JPEG at quality 90.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (requestCode == SELECT_IMAGE && data.getData() != null) {
                Uri uri = data.getData();
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1. For example, a 20,000-byte
                    // file takes reads of 8192, 8192 and 3616 bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } else if (requestCode == REQUEST_CAPTURE_IMAGE && data.getExtras() != null) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // An unknown request code, a pick without a uri, or a capture without extras
                // returns without uploading.
                return;
            }
            uploadImage(out.toByteArray());
        } catch (Exception e) {
            // Any failure while reading or compressing, a missing bitmap included, is recorded in
            // Crashlytics and nothing is uploaded.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the picture as the request body, typed as an image.
     */
    public void uploadImage(byte[] picture) {
        Loader.getInstance().show(this);
        // The whole picture is held in memory and sent as a single request body.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), picture);
        apiService.uploadCompanyImages(company.getId(), body).enqueue(imagesCallback);
    }

    public void getImages() {
        Loader.getInstance().show(this);
        // The loader shown here is hidden again by imagesCallback.
        apiService.getCompanyImages(company.getId()).enqueue(imagesCallback);
    }

    /**
     * Shows the list an image endpoint answered, or its error in a dialog.
     */
    private final Callback<ImageResponse> imagesCallback = new Callback<ImageResponse>() {
        @Override
        public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
            Loader.getInstance().hide(PhotoActivity.this);
            if (response.isSuccessful() && response.body() != null) {
                images.clear();
                // A successful answer without embedded images leaves the list empty, which brings
                // up the empty layout.
                if (response.body().get_embedded() != null && response.body().get_embedded().getImage() != null) {
                    images.addAll(response.body().get_embedded().getImage());
                }
                adapter.notifyDataSetChanged();
                // After each successful answer, exactly one of the list layout and the empty
                // layout is visible.
                binding.linearList.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
                binding.linearEmpty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (response.errorBody() != null) {
                try {
                    // The error body is parsed as JSON into ErrorModel, whose title and detail
                    // fill the dialog. A body that cannot be read or parsed is only recorded.
                    ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                    CustomDialog customDialog = new CustomDialog(PhotoActivity.this, errorModel.getTitle(), errorModel.getDetail());
                    customDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), view -> customDialog.dismiss());
                    customDialog.show();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        @Override
        public void onFailure(Call<ImageResponse> call, Throwable t) {
            // A network failure only hides the loader; the grid keeps its previous rows.
            Loader.getInstance().hide(PhotoActivity.this);
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
