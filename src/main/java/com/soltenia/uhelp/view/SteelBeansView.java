/*
 * View contract extending BaseView with two callbacks, one receiving a list of RuleData and the
 * other a list of ScoreData.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RuleData;
import com.soltenia.uhelp.bean.ScoreData;

import java.util.List;

public interface SteelBeansView extends BaseView {
    void getRuleList(List<RuleData> dataList);
    void getScoreList(List<ScoreData> dataList);
}
