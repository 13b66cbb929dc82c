/*
 * An abstract entity bean that holds an account's id, balance and type only through abstract
 * get/set pairs implemented by the container, so this class keeps no persisted state in its own
 * fields. deposit, withdraw, balance and accountType read and update that state through the
 * accessors. The lifecycle callbacks only log, each naming the instance through id(), which
 * combines the identity hash with the context's primary key. id() shows a key only between
 * setEntityContext and unsetEntityContext; outside that window it reports "nullctx".
 */
package examples.ejb20.basic.containerManaged;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * AccountBean is a simple bean that demonstrates the following:
 * <ul>
 * <li>Container managed persistance
 * <li>EJB 2.0 remote client view
 * <li>Entity bean programming
 * </ul>
 *
 */
abstract public class AccountBean implements EntityBean {

    /**
     * Fixed at true, so log prints every message to standard output.
     */
    static final boolean VERBOSE = true;

    /**
     * Assigned in setEntityContext and cleared in unsetEntityContext; id() reads it to find the
     * primary key.
     */
    private EntityContext ctx;

    // Abstract accessors - implemented by the container
    abstract public void setAccountId(String id);
    abstract public String getAccountId();

    abstract public void setBalance(double amt);
    abstract public double getBalance();

    abstract public void setAccountType(String accountType);
    abstract public String getAccountType();

    public String accountType() {
        log("AccountBean.accountType (" + id() + ")");
        return getAccountType();
    }

    public double balance() {
        log("AccountBean.balance (" + id() + ")");
        return getBalance();
    }

    public double deposit(double amount) {

        log("AccountBean.deposit: Depositing $" + amount +
            " into '" + getAccountId() + "'");

        // Read-modify-write through the container accessors: a balance of 100 with a deposit of 25
        // stores 125, which is then read back and returned.
        setBalance(getBalance() + amount);

        return getBalance();
    }

    public void ejbActivate() {
        log("AccountBean.ejbActivate (" + id() + ")");
    }

    /**
     * Copies the three arguments into the container-managed fields and returns null, as EJB 2.0
     * container-managed persistence expects, which leaves the primary key to the container.
     */
    public String ejbCreate(String id, double amt, String type) throws CreateException {

        log("AccountBean.ejbCreate( id = " + System.identityHashCode(this) +
                ", PK = " + id + ", " +
                "initial balance = $ " + amt + ")");

        setAccountId(id);
        setBalance(amt);
        setAccountType(type);

        return null;
    }

    public void ejbLoad() {
        log("AccountBean.ejbLoad (" + id() + ")");
    }

    public void ejbPassivate() {
        log("AccountBean.ejbPassivate (" + id() + ")");
    }

    public void ejbPostCreate(String id, double amt, String type) {
        log("AccountBean.ejbPostCreate (" + id() + ")");
    }

    public void ejbRemove() throws RemoveException {
        log("AccountBean.ejbRemove (" + id() + ")");
    }

    public void ejbStore() {
        log("AccountBean.ejbStore (" + id() + ")");
    }

    /**
     * Produces text such as "12345, PK = A1", with "nullctx" when no context is set and "null"
     * when the context has no primary key yet.
     */
    private String id() {
        return System.identityHashCode(this) +
               ", PK = " + (ctx == null ? "nullctx" : (ctx.getPrimaryKey() == null ? "null" : ctx.getPrimaryKey().toString()));
    }

    private void log(String msg) {
        if (VERBOSE)
            System.out.println(msg);
    }

    public void setEntityContext(javax.ejb.EntityContext ctx) {
        log("setEntityContext called (" + id() + ")");
        this.ctx = ctx;
    }

    public void unsetEntityContext() {
        // The context is cleared before the log call, so this message always shows "nullctx".
        this.ctx = null;
        log("AccountBean.unsetEntityContext (" + id() + ")");
    }

    public double withdraw(double amount) throws ProcessingErrorException {

        log("AccountBean.withdraw: Withdrawing $" + amount +
                " from '" + getAccountId() + "'");

        // The test is strictly greater-than, so withdrawing exactly the balance is allowed and
        // leaves 0. A balance of 50 with a withdrawal of 80 throws and leaves the balance
        // unchanged.
        if (amount > getBalance()) {
            throw new ProcessingErrorException("Request to withdraw $" + amount +
                    "; is more than balance $" + getBalance() +
                    " in account " + getAccountId());
        } else {
            setBalance(getBalance() - amount);
            return getBalance();
        }
    }
}
