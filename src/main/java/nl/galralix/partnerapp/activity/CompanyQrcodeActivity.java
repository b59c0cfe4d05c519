/*
 * Shows a QR code built from the "company_code" intent extra, with a translated title and a line
 * of help text. The title's left drawable acts as a back control. When the screen is started with
 * a positive "from" value, that control returns result code 190 and finishes; otherwise it does a
 * normal back press.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

public class CompanyQrcodeActivity extends BaseActivity {

    PartnerEndPoint apiService;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.qrcode)
    ImageView qrcode;

    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Stays 0 unless the intent passes "from"; any value above 0 changes how the back drawable
     * leaves the screen.
     */
    int from = 0;

    /**
     * getStringExtra returns null when "company_code" is missing, so this may be null once
     * onCreate has run.
     */
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = RestService.buildAPIService(this);

        setContentView(R.layout.company_qrcode_activity);
        ButterKnife.bind(this);

        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                // For example, from=2 sets result 190 and finishes for the caller to see, while
                // from=0 calls onBackPressed.
                if (from > 0){
                    setResult(190);
                    finish();
                }else
                    onBackPressed();
                return true;
            }
        });

        if (getIntent() != null) {
            content = getIntent().getStringExtra("company_code");
            from = getIntent().getIntExtra("from", 0);

            if (getIntent().hasExtra("title"))
                title.setText(Utils.getTranslation("6256.PartnerNative_addEmployee_title", getIntent().getStringExtra("title")));
            else
                title.setText(getTranslation("6256.PartnerNative_addEmployee_title"));

            try {
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // The code is drawn as a 250dp square converted to pixels, so it keeps the same
                // physical size on any screen density; any exception from encoding leaves the
                // image view without a bitmap.
                Bitmap bitmap = barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, (int) SimpleTooltipUtils.pxFromDp(250), (int) SimpleTooltipUtils.pxFromDp(250));
                qrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
            }

        }

        empty_view.setText(getTranslation("6259.PartnerNative_letEmployeeLogIn_text"));

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends every view inflated for this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
