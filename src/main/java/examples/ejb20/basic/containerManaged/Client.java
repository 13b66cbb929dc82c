/*
 * Sets up the account bean on a JDBC database and then runs one demonstration pass, printing each
 * outcome. The pass opens three accounts, deposits, withdraws and has one withdrawal refused, then
 * runs every finder. It ends by removing the accounts in three ways: through the remote object, by
 * key and by handle. Each step works on balances left by the step before it.
 */
package examples.ejb20.basic.containerManaged;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import weblogic.ejb20.cmp.rdbms.RDBMSPersistenceManager;

/**
 * Deploys AccountBean in the container and goes once through what a caller can do with
 * accounts, printing each result.
 */
public class Client {

    /**
     * The system property that names the JDBC URL main deploys on.
     */
    static final String JDBC_URL_PROPERTY = "accounts.jdbc.url";

    /**
     * H2 in-memory database; DB_CLOSE_DELAY=-1 keeps it alive after its last connection closes, so
     * the table made in deploy survives while the persistence manager opens fresh connections.
     */
    static final String DEFAULT_JDBC_URL = "jdbc:h2:mem:accounts;DB_CLOSE_DELAY=-1";

    /**
     * Creates table ejbAccounts where the database lacks it and returns the home of AccountBean,
     * persisted in that database.
     */
    public static AccountHome deploy(String jdbcUrl) throws Exception {
        String schema;
        // The script is read from the classpath, in this class's own package.
        try (InputStream in = Client.class.getResourceAsStream("ejbAccounts.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection conn = DriverManager.getConnection(jdbcUrl);
             Statement stmt = conn.createStatement()) {
            stmt.execute(schema);
        }
        AccountBean_rp7qqq_HomeImpl home = new AccountBean_rp7qqq_HomeImpl();
        // The persistence manager gets the same URL the schema ran on, so bean rows land in that
        // table; deploying also fills the home's method descriptors.
        home.deploy(new RDBMSPersistenceManager(AccountBean_rp7qqq__WebLogic_CMP_RDBMS.class, jdbcUrl));
        return home;
    }

    public static void main(String[] args) throws Exception {
        // The accounts.jdbc.url system property, when set, replaces the in-memory default.
        AccountHome home = deploy(System.getProperty(JDBC_URL_PROPERTY, DEFAULT_JDBC_URL));

        Account savings = home.create("10001", 1000, "Savings");
        Account checking = home.create("10002", 2500, "Checking");
        // A null type makes this the one account findNullAccounts reports.
        Account plain = home.create("10003", 300, null);
        System.out.println("Opened accounts " + keys(List.of(savings, checking, plain)));

        // 1000 + 250 = 1250.
        System.out.println("Deposited 250 into 10001: balance " + savings.deposit(250));
        // 2500 - 500 = 2000.
        System.out.println("Withdrew 500 from 10002: balance " + checking.withdraw(500));
        try {
            // 1000 exceeds the balance of 300, so this throws and the balance stays 300.
            plain.withdraw(1000);
        } catch (ProcessingErrorException e) {
            System.out.println("Withdrawal refused: " + e.getMessage());
        }

        // Balances are now 1250, 2000 and 300, so only 10001 matches.
        System.out.println("findAccount(1250): " + home.findAccount(1250).getPrimaryKey());
        // 1250 and 2000 are above 500, giving 10001 and 10002 in whatever order the finder
        // returns.
        System.out.println("findBigAccounts(500): " + keys(home.findBigAccounts(500)));
        System.out.println("findNullAccounts(): " + keys(home.findNullAccounts()));
        Account found = home.findByPrimaryKey("10002");
        System.out.println("findByPrimaryKey(10002): balance " + found.balance()
            + ", type " + found.accountType());

        savings.remove();
        home.remove("10002");
        home.remove(plain.getHandle());
        // Nothing is above 0 once the three demo rows are deleted.
        System.out.println("Closed all three; findBigAccounts(0): " + keys(home.findBigAccounts(0)));
    }

    /**
     * The primary keys of the accounts, in the order given.
     */
    static List<Object> keys(Collection accounts) throws RemoteException {
        List<Object> keys = new ArrayList<>();
        for (Object account : accounts) {
            // Every element must be an Account; anything else fails the cast.
            keys.add(((Account) account).getPrimaryKey());
        }
        return keys;
    }
}
