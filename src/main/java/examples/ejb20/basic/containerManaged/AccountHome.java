/*
 * Remote home that creates accounts and finds them by String key, by exact balance, by balance
 * above a floor, or by a missing type.
 */
package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Remote home of accounts, served by AccountBean_rp7qqq_HomeImpl.
 */
public interface AccountHome extends EJBHome {

	Account create(String accountId, double balance, String accountType)
		throws CreateException, RemoteException;

	Account findByPrimaryKey(String primaryKey)
		throws FinderException, RemoteException;

	/**
	 * Exactly one account must hold this balance: none gives ObjectNotFoundException, and several
	 * give a plain FinderException.
	 */
	Account findAccount(double balance)
		throws FinderException, RemoteException;

	/**
	 * Accounts whose balance is strictly above the argument; an empty collection when there are
	 * none.
	 */
	Collection findBigAccounts(double balance)
		throws FinderException, RemoteException;

	Collection findNullAccounts()
		throws FinderException, RemoteException;
}
