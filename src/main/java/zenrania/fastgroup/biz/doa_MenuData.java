/*
 * Menu table operations: insert, clear, list all or by page, count by name or in total.
 */
package zenrania.fastgroup.biz;

import java.util.List;

public interface doa_MenuData {

    long addMenuData(MenuData menuData);

    int deleteAll();

    List<MenuData> getall();

    int CountName(String name);

    List<MenuData> getNamesFromPage(String page);

    int getAllCount();

}
