/*
 * Shows a QR code for either the signed-in user or a group, chosen by whether a group id was
 * passed in. ARouter fills the autowired fields in initView. initData then fills the title, name,
 * avatar and signature from stored preferences or from those fields. It then builds the code
 * bitmap with createQRCodeBitmap, which encodes text with ZXing and paints each module black or
 * white into an ARGB bitmap. Only the back control is clickable.
 */
package com.soltenia.uhelp.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.GlideUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

@Route(path = "/activity/MyQRCodeActivity")
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.my_qrcode_img)
    CircleImageView circleImageView;
    @BindView(R.id.title_bar_title)
    TextView titleView;
    @BindView(R.id.my_qrcode_name)
    TextView nameView;
    @BindView(R.id.my_qrcode_signature)
    TextView signature;
    @BindView(R.id.my_qr_img)
    ImageView qrImg;
    /**
     * The three autowired fields come from the route's extras; they are only read on the group
     * path.
     */
    @Autowired
    String Headimg;
    @Autowired
    String Name;
    @Autowired
    String GroupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void showError(String act, int errorEvent) {

    }

    @Override
    public void onErrorCode(BaseModel modle) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // Missing and empty group ids both select the personal code.
        if (GroupId == null||TextUtils.isEmpty(GroupId)) {
            titleView.setText("我的二维码");
            // The personal path takes name, signature and avatar from stored preferences, not from
            // the autowired fields.
            nameView.setText(sharedPre.getValue("name", ""));
            // An empty stored signature hides the line, so no blank row is shown.
            if (!((String) sharedPre.getValue("signature", "")).isEmpty()) {
                signature.setText(sharedPre.getValue("signature", ""));
            }else{
                signature.setVisibility(View.GONE);
            }
            GlideUtils.loadCircleImageView(sharedPre.getValue("headimg", ""), circleImageView);
            // The text is the person id with a prefix; the prefix is what separates a person code
            // from a group code in the encoded text.
            Bitmap qrBitmap = createQRCodeBitmap("personID" + businessID, 230, 230, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
            qrImg.setImageBitmap(qrBitmap);
        } else {
            titleView.setText("群二维码");
            nameView.setText(Name);
            GlideUtils.loadCircleImageView(Headimg, circleImageView);
            signature.setVisibility(View.GONE);
            // Same size and options as the personal code; only the prefix and the id differ.
            Bitmap qrBitmap = createQRCodeBitmap("groupID" + GroupId, 230, 230, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
            qrImg.setImageBitmap(qrBitmap);
        }
    }

    @OnClick({R.id.title_bar_finish})
    public void OnClickView(View view) {
        switch (view.getId()) {
            // The switch has one case, so there is no fall-through to guard with break.
            case R.id.title_bar_finish:
                finish();
        }
    }

    /**
     * Returns null for empty content, a negative size or an encoding failure; characterSet, error
     * correction level and margin are optional and skipped when empty.
     */
    public Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Only negative sizes are rejected here; zero passes this check.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // ZXing applies its own defaults for any hint that is left out.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix;
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at the full pixel size, so each matrix cell maps to exactly
            // one bitmap pixel.
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix,
                    heightPix, hints);

            // Row-major buffer: for 230 by 230 it holds 52,900 colors, and row 1, column 0 lands
            // at index 230.
            int[] pixels = new int[widthPix * heightPix];
            for (int row = 0; row < heightPix; row++) {
                for (int column = 0; column < widthPix; column++) {
                    // BitMatrix.get takes x then y, so column comes first here.
                    if (matrix.get(column, row)) {
                        pixels[row * widthPix + column] = colorBlack;
                    } else {
                        pixels[row * widthPix + column] = colorWhite;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
