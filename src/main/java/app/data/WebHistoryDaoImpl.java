package app.data;

import com.web.devbroodyy.max.browser.db.BrowserDB_Impl;
import converters.ConverterRegistry;

/**
 * All fields are set once in the constructor. The adapter is given this DAO and selector 2.
 */
public final class WebHistoryDaoImpl implements PageVisitDao {
    public final ConverterRegistry converters;
    public final BrowserDB_Impl database;
    public final InsertAdapter deleteAdapter;

    public WebHistoryDaoImpl(BrowserDB_Impl database) {
        this.converters = new ConverterRegistry(3);
        this.database = database;
        this.deleteAdapter = new InsertAdapter(this, 2);
    }
}
