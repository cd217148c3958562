package app.tvguide;

import com.soldetor.sportstribaltv.api.model.PageRow;

/**
 * Wraps a PageRow so a grid can hold it as an item; both presenters show it as a centred "more"
 * tile.
 */
public class PageRowItem {

    private PageRow pageRow;

    public PageRowItem(PageRow pageRow) {
        this.pageRow = pageRow;
    }

    public PageRow getPageRow() {
        return pageRow;
    }

}
