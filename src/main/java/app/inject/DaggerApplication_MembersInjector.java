/*
 * Writes a dispatcher into DaggerApplication's package-private injector field through the static
 * injectInjector. The constructor only stores a provider that no shown method reads.
 */
package app.inject;

import javax.inject.Provider;

public final class DaggerApplication_MembersInjector
{
	private final Provider<Dispatcher<Object>> injectorProvider;
	
	public DaggerApplication_MembersInjector( Provider<Dispatcher<Object>> injectorProvider )
	{
		this.injectorProvider = injectorProvider;
	}
	
	public static void injectInjector( DaggerApplication instance, Dispatcher<Object> injector )
	{
		instance.injector = injector;
	}
}
