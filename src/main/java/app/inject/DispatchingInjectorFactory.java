/*
 * Dagger factory that builds a Dispatcher from two maps of injector-factory providers, one keyed
 * by class and one by string name. get resolves both map providers on each call and passes the
 * maps to newDispatchingInjector, so every get returns a new Dispatcher.
 */
package app.inject;

import javax.inject.Provider;

import java.util.Map;

public final class DispatchingInjectorFactory<T> implements dagger.internal.Factory<Dispatcher<T>>
{
	private final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classKeyProviders;
	private final Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringKeyProviders;
	
	public DispatchingInjectorFactory(
			Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classKeyProviders,
			Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringKeyProviders )
	{
		this.classKeyProviders = classKeyProviders;
		this.stringKeyProviders = stringKeyProviders;
	}
	
	@Override
	public Dispatcher<T> get()
	{
		return newDispatchingInjector( classKeyProviders.get(), stringKeyProviders.get() );
	}
	
	public static <T> Dispatcher<T> newDispatchingInjector( Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyProviders,
	        Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyProviders )
	{
		return new Dispatcher<T>( classKeyProviders, stringKeyProviders );
	}
}
