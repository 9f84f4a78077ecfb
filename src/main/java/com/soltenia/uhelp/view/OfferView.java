/*
 * Offer form contract: the screen supplies content, receives uploaded image entries, and gets
 * OfferSuccess or ReplySuccess as no-argument signals.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface OfferView extends BaseView {
    public String getContent();

    public void imagePath(List<UpImageData> mList);

    public void OfferSuccess();

    public void ReplySuccess();
}
