/*
 * Screen contract that receives a follow list, plus follow and unfollow callbacks each carrying
 * the int position the caller passes.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.MyFollowData;

import java.util.List;

public interface FollowPersonView extends BaseView {
    public void getFollowData(List<MyFollowData> list);

    public void unFollowSucccess(int position);

    public void followSucccess(int position);
}
