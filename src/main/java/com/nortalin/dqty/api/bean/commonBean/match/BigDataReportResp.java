/*
 * Response wrapper, extending the shared response base, that returns a list of report entries, a
 * string-to-string result map and share information together. All three fields start null and are
 * only stored and returned, so callers must handle a missing list or map.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.ShareBean;
import com.nortalin.dqty.api.bean.commonBean.bigdata.BigDataReportBean;

import java.util.List;
import java.util.Map;

public class BigDataReportResp extends BaseResp {
  /**
   * Held by reference: the getter returns the same list object the setter received, so changes
   * made through either side are seen by both.
   */
  private List<BigDataReportBean> bigDataReportDtoList;
  private Map<String, String> resultMap;
  private ShareBean shareInfoBean;

  public List<BigDataReportBean> getBigDataReportDtoList() {
    return bigDataReportDtoList;
  }

  public Map<String, String> getResultMap() {
    return resultMap;
  }

  public ShareBean getShareInfoBean() {
    return shareInfoBean;
  }

  public void setBigDataReportDtoList(List<BigDataReportBean> bigDataReportDtoList) {
    this.bigDataReportDtoList = bigDataReportDtoList;
  }

  public void setResultMap(Map<String, String> resultMap) {
    this.resultMap = resultMap;
  }

  public void setShareInfoBean(ShareBean shareInfoBean) {
    this.shareInfoBean = shareInfoBean;
  }
}
