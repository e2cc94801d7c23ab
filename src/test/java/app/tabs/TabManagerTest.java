package app.tabs;

import static org.junit.Assert.assertEquals;

import app.ad.config.CloudSwitchManager;
import app.home.model.TabItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules that decide which main tabs exist and which one opens first. */
@RunWith(RobolectricTestRunner.class)
public class TabManagerTest {

    @Before
    public void reset() {
        CloudSwitchManager.exchangeVersion = false;
        CloudSwitchManager.pretender = false;
        TabManager.tabOverride = 0;
        TabManager.getInstance().getTabs().clear();
    }

    @After
    public void restore() {
        reset();
    }

    private static List<Integer> types() {
        TabManager.getInstance().ensureTabs();
        List<Integer> types = new ArrayList<>();
        for (TabItem item : TabManager.getInstance().getTabs()) {
            types.add(item.getType());
        }
        return types;
    }

    @Test
    public void byDefaultEveryTabExistsAndTheFirstOpens() {
        assertEquals(List.of(0, 1, 2, 3, 4), types());
        assertEquals(0, TabManager.tabOverride);
        assertEquals(4, TabManager.getInstance().indexOfTab(4));
    }

    @Test
    public void theExchangeVersionKeepsOnlyExchangeAndMineAndOpensExchange() {
        CloudSwitchManager.exchangeVersion = true;
        assertEquals(List.of(3, 4), types());
        assertEquals(3, TabManager.tabOverride);
        assertEquals(0, TabManager.getInstance().indexOfTab(3));
    }

    @Test
    public void thePretenderDropsDiscoverAndOpensExchange() {
        CloudSwitchManager.pretender = true;
        assertEquals(List.of(1, 2, 3, 4), types());
        assertEquals(3, TabManager.tabOverride);
    }

    @Test
    public void aMissingTabTypeFallsBackToTheFirstPosition() {
        CloudSwitchManager.exchangeVersion = true;
        types();
        assertEquals(0, TabManager.getInstance().indexOfTab(1));
    }
}
