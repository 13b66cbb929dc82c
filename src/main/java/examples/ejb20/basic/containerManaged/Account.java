/*
 * Remote operations on one account: read its balance and type, or change the balance. Deposit and
 * withdraw return the new balance.
 */
package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of one account, served by AccountBean_rp7qqq_EOImpl.
 */
public interface Account extends EJBObject {

	double balance()
		throws RemoteException;

	double deposit(double amount)
		throws RemoteException;

	/**
	 * Asking for more than the balance throws ProcessingErrorException.
	 */
	double withdraw(double amount)
		throws ProcessingErrorException, RemoteException;

	String accountType()
		throws RemoteException;
}
