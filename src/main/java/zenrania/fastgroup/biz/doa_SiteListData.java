/*
 * Site storage operations: single and batch insert, three list queries, select by site code,
 * unselect, delete all and count.
 */
package zenrania.fastgroup.biz;

import java.util.List;

public interface doa_SiteListData {

    long Addsites(SiteListData siteListData);

    long[] addSiteListData(List<SiteListData> siteList);

    List<SiteListData> getallunselected();

    List<SiteListData> getall();

    List<SiteListData> getallData();

    int UpdateSelect(String siteCode);

    int UpdateUnSelect();

    int deleteAll();

    int getAllCount();

}
