package app.inject;

import ba.a_2;

public final class DaggerApplication_MembersInjector
{
	private final a_2<Dispatcher<Object>> injectorProvider;
	
	public DaggerApplication_MembersInjector( a_2<Dispatcher<Object>> injectorProvider )
	{
		this.injectorProvider = injectorProvider;
	}
	
	/**
	 * Assigns the package-private field directly, so it must stay in this package.
	 */
	public static void injectInjector( DaggerApplication instance, Dispatcher<Object> injector )
	{
		instance.injector = injector;
	}
}
