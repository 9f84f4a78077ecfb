/*
 * Album screen contract that receives an UpAlbumData, a KcsAlbumData and a no-argument saveSuccess
 * signal.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.KcsAlbumData;
import com.soltenia.uhelp.bean.UpAlbumData;

public interface PhotoEdtView extends BaseView {
    public void getImgUrl(UpAlbumData upAlbumData);

    public void getAlbum(KcsAlbumData kcsAlbumData);

    public void saveSuccess();
}
