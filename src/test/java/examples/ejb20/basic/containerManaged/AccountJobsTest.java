/*
 * Calls each operation of the account bean through a home from Client.deploy, giving every test
 * its own H2 in-memory database. The row helper reads the table over plain JDBC, so the tests
 * check what the bean actually stored, not only what it returned. The tests cover creation and
 * duplicate keys, each finder and the read methods. They also cover deposits, including concurrent
 * ones, withdrawals, the three ways of removing, and calls on a removed account. The last tests
 * check how the persistence manager's select-for-update setting affects the finders.
 */
package examples.ejb20.basic.containerManaged;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import weblogic.ejb20.internal.EntityEJBHome;

/**
 * Each job of the account bean, called on the home that Client.deploy gives, over a fresh
 * in-memory database.
 */
class AccountJobsTest {

    /**
     * Static because JUnit builds a new test instance per method; it numbers the databases jobs1,
     * jobs2 and so on, so no test sees another's rows.
     */
    private static int databases;

    private String url;
    private AccountHome home;

    @BeforeEach
    void deploy() throws Exception {
        url = "jdbc:h2:mem:jobs" + ++databases + ";DB_CLOSE_DELAY=-1";
        home = Client.deploy(url);
    }

    /** The stored bal and type of the row with that id, or null where there is none. */
    private Object[] row(String id) throws Exception {
        try (Connection conn = DriverManager.getConnection(url);
             PreparedStatement stmt = conn.prepareStatement("SELECT bal, type FROM ejbAccounts WHERE id = ?")) {
            stmt.setString(1, id);
            try (ResultSet rs = stmt.executeQuery()) {
                // getDouble yields a boxed Double, so expected arrays hold 100.0, not 100; a
                // missing row returns null rather than an array.
                return rs.next() ? new Object[] {rs.getDouble(1), rs.getString(2)} : null;
            }
        }
    }

    /** The accounts' keys, sorted: finders give no order. */
    private static List<Object> keys(Collection accounts) throws RemoteException {
        List<Object> keys = Client.keys(accounts);
        // Natural order of the String keys makes the comparison independent of finder order.
        keys.sort(null);
        return keys;
    }

    @Test
    void createInsertsTheRowAndRefusesADuplicateKey() throws Exception {
        assertEquals("a", home.create("a", 100, "Savings").getPrimaryKey());
        home.create("b", 5, null);
        assertArrayEquals(new Object[] {100.0, "Savings"}, row("a"));
        // A null type is stored as SQL NULL and reads back as null.
        assertArrayEquals(new Object[] {5.0, null}, row("b"));

        // A second create with key a fails with a message saying it already exists, and the first
        // row stays as written.
        CreateException e = assertThrows(CreateException.class, () -> home.create("a", 1, "Checking"));
        assertTrue(e.getMessage().contains("already exists"), e.getMessage());
        assertArrayEquals(new Object[] {100.0, "Savings"}, row("a"));
    }

    @Test
    void findByPrimaryKeyGivesTheAccountOrObjectNotFound() throws Exception {
        home.create("a", 100, "Savings");
        Account found = home.findByPrimaryKey("a");
        assertEquals("a", found.getPrimaryKey());
        assertEquals(100, found.balance());
        assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey("missing"));
        // A null key is treated like any unknown key.
        assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(null));
    }

    @Test
    void findAccountNeedsExactlyOneMatch() throws Exception {
        home.create("a", 100, "Savings");
        home.create("b", 200, "Savings");
        assertEquals("b", home.findAccount(200).getPrimaryKey());
        // No account holds 150.
        assertThrows(ObjectNotFoundException.class, () -> home.findAccount(150));

        // A second account at 200 makes the match ambiguous: a FinderException that is not
        // ObjectNotFoundException.
        home.create("c", 200, null);
        FinderException e = assertThrows(FinderException.class, () -> home.findAccount(200));
        assertFalse(e instanceof ObjectNotFoundException);
    }

    @Test
    void findBigAccountsListsEveryBalanceAbove() throws Exception {
        home.create("a", 100, "Savings");
        home.create("b", 200, null);
        home.create("c", 300, "Checking");
        // The bound is strict: a at exactly 100 is left out.
        assertEquals(List.of("b", "c"), keys(home.findBigAccounts(100)));
        // 300 is the highest balance, so the result is empty rather than an exception.
        assertTrue(home.findBigAccounts(300).isEmpty());
    }

    @Test
    void findNullAccountsListsTheAccountsWithNoType() throws Exception {
        home.create("a", 100, null);
        home.create("b", 200, "Savings");
        assertEquals(List.of("a"), keys(home.findNullAccounts()));
        // Removing the only untyped account empties the finder's result.
        home.remove("a");
        assertTrue(home.findNullAccounts().isEmpty());
    }

    @Test
    void balanceReadsTheStoredBalance() throws Exception {
        home.create("a", 100, "Savings");
        assertEquals(100, home.findByPrimaryKey("a").balance());
    }

    @Test
    void accountTypeReadsTheStoredTypeOrNull() throws Exception {
        home.create("a", 100, "Savings");
        home.create("b", 100, null);
        assertEquals("Savings", home.findByPrimaryKey("a").accountType());
        assertNull(home.findByPrimaryKey("b").accountType());
    }

    @Test
    void depositStoresTheNewBalance() throws Exception {
        Account account = home.create("a", 100, "Savings");
        assertEquals(150, account.deposit(50));
        // A fresh lookup shows the new balance was stored, not just returned.
        assertEquals(150, home.findByPrimaryKey("a").balance());
        assertArrayEquals(new Object[] {150.0, "Savings"}, row("a"));

        // 100 deposits of 1 from four threads must reach 150 + 100 = 250; any two calls that
        // loaded the same balance and both stored it would lose a deposit and leave less.
        ExecutorService callers = Executors.newFixedThreadPool(4);
        List<Future<Object>> calls = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            calls.add(callers.submit(() -> account.deposit(1)));
        }
        for (Future<Object> call : calls) {
            // get rethrows any deposit's failure, so a failing call fails the test.
            call.get();
        }
        callers.shutdown();
        assertArrayEquals(new Object[] {250.0, "Savings"}, row("a"));
    }

    @Test
    void withdrawStoresTheNewBalanceAndRefusesMoreThanTheBalance() throws Exception {
        Account account = home.create("a", 100, "Savings");
        // 100 - 40 = 60.
        assertEquals(60, account.withdraw(40));
        assertEquals(60, home.findByPrimaryKey("a").balance());

        // 61 exceeds 60: the message quotes both amounts as $61.0 and $60.0 and ends with the
        // account id, and the row stays at 60.
        ProcessingErrorException e = assertThrows(ProcessingErrorException.class, () -> account.withdraw(61));
        assertTrue(e.getMessage().contains("$61.0") && e.getMessage().contains("$60.0")
            && e.getMessage().endsWith("account a"), e.getMessage());
        assertArrayEquals(new Object[] {60.0, "Savings"}, row("a"));

        // Withdrawing exactly the balance is allowed and leaves 0.
        assertEquals(0, account.withdraw(60));
        assertArrayEquals(new Object[] {0.0, "Savings"}, row("a"));
    }

    @Test
    void removeDeletesTheRowEachWay() throws Exception {
        Account a = home.create("a", 100, "Savings");
        home.create("b", 200, "Savings");
        Account c = home.create("c", 300, null);
        a.remove();
        home.remove("b");
        home.remove(c.getHandle());
        for (String id : List.of("a", "b", "c")) {
            assertNull(row(id));
            assertThrows(ObjectNotFoundException.class, () -> home.findByPrimaryKey(id));
        }
    }

    @Test
    void callsOnARemovedAccountFail() throws Exception {
        Account account = home.create("a", 100, "Savings");
        home.remove("a");
        // Each call on the stale remote object and each later removal ends in a RemoteException,
        // because the row it would load or delete is gone.
        assertThrows(RemoteException.class, account::balance);
        assertThrows(RemoteException.class, account::accountType);
        assertThrows(RemoteException.class, () -> account.deposit(1));
        assertThrows(RemoteException.class, () -> account.withdraw(1));
        assertThrows(RemoteException.class, account::remove);
        assertThrows(RemoteException.class, () -> home.remove("a"));
        assertThrows(RemoteException.class, () -> home.remove(account.getHandle()));
        // The cast picks remove(Object) over remove(Handle); the failure's cause is
        // NoSuchEntityException.
        RemoteException e = assertThrows(RemoteException.class, () -> home.remove((Object) null));
        assertInstanceOf(NoSuchEntityException.class, e.getCause());
    }

    /**
     * Reaches through the home to its persistence manager, where 1 locks with FOR UPDATE and 2
     * with FOR UPDATE NOWAIT.
     */
    private void setSelectForUpdate(int value) {
        ((EntityEJBHome) home).getPersistenceManager().setSelectForUpdateValue(value);
    }

    /**
     * One value from each finder plus a balance read, so a plain run and a locking run compare as
     * one list; collections are sorted first.
     */
    private List<Object> finderResults() throws Exception {
        return List.of(home.findAccount(200).getPrimaryKey(), keys(home.findBigAccounts(50)),
            keys(home.findNullAccounts()), home.findByPrimaryKey("b").balance());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2})
    void lockingFindersFindWhatPlainOnesFind(int selectForUpdate) throws Exception {
        home.create("a", 100, null);
        home.create("b", 200, "Savings");
        List<Object> plain = finderResults();
        // The default setting 0 produced plain; settings 1 and 2 must give equal results.
        setSelectForUpdate(selectForUpdate);
        assertEquals(plain, finderResults());
    }

    @Test
    void anUnknownSelectForUpdateValueRaisesAssertionError() throws Exception {
        Account account = home.create("a", 100, null);
        // 3 is no known setting, so every finder and the balance load fail.
        setSelectForUpdate(3);
        // The container's own weblogic.utils.AssertionError, named in full so it is not taken for
        // java.lang.AssertionError.
        assertThrows(weblogic.utils.AssertionError.class, () -> home.findAccount(100));
        assertThrows(weblogic.utils.AssertionError.class, () -> home.findBigAccounts(0));
        assertThrows(weblogic.utils.AssertionError.class, home::findNullAccounts);
        assertThrows(weblogic.utils.AssertionError.class, () -> home.findByPrimaryKey("a"));
        assertThrows(weblogic.utils.AssertionError.class, account::balance);
    }
}
