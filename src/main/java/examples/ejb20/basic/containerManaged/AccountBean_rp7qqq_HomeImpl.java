/*
 * Home for Account remote objects. create and the finders each pass a MethodDescriptor field and
 * boxed arguments to the EntityEJBHome superclass, then cast its result to Account or Collection.
 * Exceptions are narrowed to the declared types; anything else becomes a new CreateException or
 * FinderException built from ex.toString() alone. The public md_* fields are read here and by
 * AccountBean_rp7qqq_EOImpl, and nothing in this class assigns them, so they must be set before
 * any call. The static block resolves ejbCreate and ejbPostCreate reflectively when the class is
 * loaded.
 */
package examples.ejb20.basic.containerManaged;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.QueryHome;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class AccountBean_rp7qqq_HomeImpl
	extends EntityEJBHome
	implements AccountHome, PlatformConstants, QueryHome
{

	/**
	 * Public so that the remote object can read its per-method descriptor through getEJBHome() on
	 * each call.
	 */
	public MethodDescriptor md_eo_balance;
	public MethodDescriptor md_eo_withdraw_d;
	public MethodDescriptor md_eo_accountType;
	public MethodDescriptor md_eo_deposit_d;
	public MethodDescriptor md_ejbCreate_SdS;
	public MethodDescriptor md_ejbFindByPrimaryKey_S;
	public MethodDescriptor md_ejbFindAccount_d;
	public MethodDescriptor md_ejbFindBigAccounts_d;
	public MethodDescriptor md_ejbFindNullAccounts;
	/**
	 * Reflective handles to AccountBean's ejbCreate and ejbPostCreate taking (String, double,
	 * String). They are filled once by the static block and shared by every home instance.
	 */
	private static Method mth_ejbCreate_SdS;
	private static Method mth_postejbCreate_SdS;
	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	public MethodDescriptor md_ejbRemove_O;

	public AccountBean_rp7qqq_HomeImpl()
	{
		// Passes the remote object class and String as the primary key class.
		super(AccountBean_rp7qqq_EOImpl.class, String.class);
	}

	public Account create(String accountId,double balance,String accountType)
		throws
			CreateException,
			RemoteException
	{
		
		try {
			// The argument array must follow the (String, double, String) order used in the static
			// block's lookups, so the balance is boxed into a Double in the second position.
			return (Account) super.create(md_ejbCreate_SdS, mth_ejbCreate_SdS, mth_postejbCreate_SdS, new Object[] {accountId,new Double(balance),accountType});
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException) ex;
			}
			if (ex instanceof CreateException) {
				throw (CreateException) ex;
			}
			// The new CreateException carries only the original's toString text, so the original
			// stack trace is not attached.
			throw new CreateException("Error while creating bean: " + ex.toString());
		}
	}

	public Account findByPrimaryKey(String id)
		throws
			FinderException,
			RemoteException
	{
		
		try {
			return (Account) super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, id);
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException) ex;
			}
			if (ex instanceof FinderException) {
				throw (FinderException) ex;
			}
			throw new FinderException("Error while finding bean: " + ex.toString());
		}
	}

	public Account findAccount(double balance)
		throws
			FinderException,
			RemoteException
	{
		
		try {
			// findAccount passes 1 and casts the result to a single Account, whereas
			// findBigAccounts and findNullAccounts pass 4 and cast to Collection.
			return (Account) super.finder(md_ejbFindAccount_d, new Object[] {new Double(balance)}, 1);
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException) ex;
			}
			if (ex instanceof FinderException) {
				throw (FinderException) ex;
			}
			throw new FinderException("Error while finding bean: " + ex.toString());
		}
	}

	public Collection findBigAccounts(double balance)
		throws
			FinderException,
			RemoteException
	{
		
		try {
			return (Collection) super.finder(md_ejbFindBigAccounts_d, new Object[] {new Double(balance)}, 4);
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException) ex;
			}
			if (ex instanceof FinderException) {
				throw (FinderException) ex;
			}
			throw new FinderException("Error while finding bean: " + ex.toString());
		}
	}

	public Collection findNullAccounts()
		throws
			FinderException,
			RemoteException
	{
		
		try {
			// Takes no arguments, so an empty Object array is passed to the superclass finder.
			return (Collection) super.finder(md_ejbFindNullAccounts, new Object[] {}, 4);
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException) ex;
			}
			if (ex instanceof FinderException) {
				throw (FinderException) ex;
			}
			throw new FinderException("Error while finding bean: " + ex.toString());
		}
	}

	public void remove(Object pKey)
		throws
			RemoteException,
			RemoveException
	{
		
		// Both remove overloads delegate directly, and any exception from the superclass
		// propagates unchanged with no wrapping.
		super.remove(md_ejbRemove_O, pKey);
	}

	public void remove(Handle h)
		throws
			RemoteException,
			RemoveException
	{
		super.remove(md_ejbRemove_javax_ejb_Handle, h);
	}

	static
	{
		try {
			// getMethod finds only public methods. If either lookup fails, static initialization
			// throws, so the class fails to initialize and no home can be created.
			mth_ejbCreate_SdS = AccountBean.class.getMethod("ejbCreate", new Class[] { 
				String.class ,double.class,String.class});
			mth_postejbCreate_SdS = AccountBean.class.getMethod("ejbPostCreate", new Class[] { 
				String.class ,double.class,String.class});
		} catch (Exception ex) {
				throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check " +
					"your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}
}
