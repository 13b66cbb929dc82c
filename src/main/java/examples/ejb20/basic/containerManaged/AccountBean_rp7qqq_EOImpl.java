/*
 * Remote object for one account, where each business method follows the same sequence. It takes
 * its MethodDescriptor from the home, obtains the bean instance through preInvoke, calls the
 * matching AccountBean method and then calls postInvoke with any throwable caught. Each method
 * reads a public md_eo_* field through getEJBHome(), so those fields must be populated on the home
 * before any call. Around the bean call, the instance's method state is saved, set to 128 and
 * restored in a finally block. Exceptions from postInvoke are rethrown when the interface declares
 * them, and anything else is wrapped in UnexpectedException.
 */
package examples.ejb20.basic.containerManaged;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.EntityEJBObject_Activatable;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class AccountBean_rp7qqq_EOImpl
	extends EntityEJBObject_Activatable
	implements Account, PlatformConstants
{

	public double balance()
		throws
			RemoteException
	{
		
		Throwable ex = null;
		
		double retVal = 0;
		MethodDescriptor md = ((AccountBean_rp7qqq_HomeImpl) getEJBHome()).md_eo_balance;
		InvocationWrapper iw;
		// Tries the shared DummyContextHandler first. If the container raises
		// NeedRealContextHandlerError, it retries with an EJBContextHandler that carries this
		// call's arguments, which is an empty array here.
		try {
			iw = preInvoke(
				md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError err) {
			iw = preInvoke(md, new EJBContextHandler(md, new Object[] {}));
		}
		WLEnterpriseBean wlEB = (WLEnterpriseBean) iw.getBean();
		// Saved so that the finally block can put the instance back into whatever state it was in
		// before this call.
		int savedMethodState = wlEB.__WL_getMethodState();
		try {
			wlEB.__WL_setMethodState(128);
			retVal = ((AccountBean) wlEB).balance();
			((CMPBean) wlEB).__WL_checkExistsOnMethod();
		} catch (Throwable t) {
			// The bean's exception is not thrown here but passed to postInvoke, so only what
			// postInvoke throws reaches the caller. The method-state restore and postInvoke run
			// whether or not the bean call failed.
			ex = t;
		} finally {
			wlEB.__WL_setMethodState(savedMethodState);
		}
		try {
			postInvoke(iw, ex);
		} catch (Exception ex1) {
			if (ex1 instanceof RemoteException) {
				throw (RemoteException) ex1;
			}
			
			// Any non-RemoteException becomes an UnexpectedException naming AccountBean.balance,
			// with ex1's stack trace after the platform line separator EOL and ex1 kept as the
			// cause.
			throw new UnexpectedException("Unexpected exception in " + "examples.ejb20.basic.containerManaged" + "." + "AccountBean" + "."
				+ "balance" + "():" + EOL
				+ StackTraceUtils.throwable2StackTrace(ex1), ex1);
		}
		// If the bean call failed but postInvoke returned normally, this is still the initial 0.
		return retVal;
	}

	public double withdraw(double amount)
		throws
			ProcessingErrorException,
			RemoteException
	{
		
		Throwable ex = null;
		
		double retVal = 0;
		MethodDescriptor md = ((AccountBean_rp7qqq_HomeImpl) getEJBHome()).md_eo_withdraw_d;
		InvocationWrapper iw;
		try {
			iw = preInvoke(
				md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError err) {
			// amount is boxed into a Double so that the context handler receives it in its Object
			// array.
			iw = preInvoke(md, new EJBContextHandler(md, new Object[] { new Double(amount)}));
		}
		WLEnterpriseBean wlEB = (WLEnterpriseBean) iw.getBean();
		int savedMethodState = wlEB.__WL_getMethodState();
		try {
			wlEB.__WL_setMethodState(128);
			retVal = ((AccountBean) wlEB).withdraw(amount);
			((CMPBean) wlEB).__WL_checkExistsOnMethod();
		} catch (Throwable t) {
			ex = t;
		} finally {
			wlEB.__WL_setMethodState(savedMethodState);
		}
		try {
			postInvoke(iw, ex);
		} catch (Exception ex1) {
			if (ex1 instanceof RemoteException) {
				throw (RemoteException) ex1;
			}
			// ProcessingErrorException, which AccountBean.withdraw throws when the amount exceeds
			// the balance, is passed through unwrapped because withdraw declares it.
			if (ex1 instanceof ProcessingErrorException) {
				throw (ProcessingErrorException) ex1;
			}
			throw new UnexpectedException("Unexpected exception in " + "examples.ejb20.basic.containerManaged" + "." + "AccountBean" + "."
				+ "withdraw" + "():" + EOL
				+ StackTraceUtils.throwable2StackTrace(ex1), ex1);
		}
		return retVal;
	}

	public String accountType()
		throws
			RemoteException
	{
		
		Throwable ex = null;
		
		// Starts as null, and stays null if postInvoke returns after a failed bean call.
		String retVal = null;
		MethodDescriptor md = ((AccountBean_rp7qqq_HomeImpl) getEJBHome()).md_eo_accountType;
		InvocationWrapper iw;
		try {
			iw = preInvoke(
				md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError err) {
			iw = preInvoke(md, new EJBContextHandler(md, new Object[] {}));
		}
		WLEnterpriseBean wlEB = (WLEnterpriseBean) iw.getBean();
		int savedMethodState = wlEB.__WL_getMethodState();
		try {
			wlEB.__WL_setMethodState(128);
			retVal = ((AccountBean) wlEB).accountType();
			((CMPBean) wlEB).__WL_checkExistsOnMethod();
		} catch (Throwable t) {
			ex = t;
		} finally {
			wlEB.__WL_setMethodState(savedMethodState);
		}
		try {
			postInvoke(iw, ex);
		} catch (Exception ex1) {
			if (ex1 instanceof RemoteException) {
				throw (RemoteException) ex1;
			}
			
			throw new UnexpectedException("Unexpected exception in " + "examples.ejb20.basic.containerManaged" + "." + "AccountBean" + "."
				+ "accountType" + "():" + EOL
				+ StackTraceUtils.throwable2StackTrace(ex1), ex1);
		}
		return retVal;
	}

	public double deposit(double amount)
		throws
			RemoteException
	{
		
		Throwable ex = null;
		
		double retVal = 0;
		MethodDescriptor md = ((AccountBean_rp7qqq_HomeImpl) getEJBHome()).md_eo_deposit_d;
		InvocationWrapper iw;
		try {
			iw = preInvoke(
				md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError err) {
			// The same boxing as in withdraw, giving the handler the deposit amount as its only
			// argument.
			iw = preInvoke(md, new EJBContextHandler(md, new Object[] { new Double(amount)}));
		}
		WLEnterpriseBean wlEB = (WLEnterpriseBean) iw.getBean();
		int savedMethodState = wlEB.__WL_getMethodState();
		try {
			wlEB.__WL_setMethodState(128);
			// The bean's deposit returns the updated balance, so the caller receives, for example,
			// 125 after depositing 25 into 100.
			retVal = ((AccountBean) wlEB).deposit(amount);
			((CMPBean) wlEB).__WL_checkExistsOnMethod();
		} catch (Throwable t) {
			ex = t;
		} finally {
			wlEB.__WL_setMethodState(savedMethodState);
		}
		try {
			postInvoke(iw, ex);
		} catch (Exception ex1) {
			if (ex1 instanceof RemoteException) {
				throw (RemoteException) ex1;
			}
			
			throw new UnexpectedException("Unexpected exception in " + "examples.ejb20.basic.containerManaged" + "." + "AccountBean" + "."
				+ "deposit" + "():" + EOL
				+ StackTraceUtils.throwable2StackTrace(ex1), ex1);
		}
		return retVal;
	}

	public void remove()
		throws
			RemoveException,
			RemoteException
	{
		
		
		// Unlike the business methods, removal skips the preInvoke/postInvoke sequence here and
		// hands the md_eo_remove descriptor to the superclass's remove.
		MethodDescriptor md = ((AccountBean_rp7qqq_HomeImpl) getEJBHome()).md_eo_remove;
		super.remove(md);
	}
}
