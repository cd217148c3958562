package app.inject;

import ba.a_2;

import java.util.Map;

/**
 * Builds a Dispatcher from two maps of injector factories, one keyed by class and one keyed by
 * string.
 */
public final class DispatchingInjectorFactory<T> implements y9.d_2<Dispatcher<T>>
{
	private final a_2<Map<Class<?>, a_2<AndroidInjector.Factory<?>>>> classKeyProviders;
	private final a_2<Map<String, a_2<AndroidInjector.Factory<?>>>> stringKeyProviders;
	
	public DispatchingInjectorFactory(
			a_2<Map<Class<?>, a_2<AndroidInjector.Factory<?>>>> classKeyProviders,
			a_2<Map<String, a_2<AndroidInjector.Factory<?>>>> stringKeyProviders )
	{
		this.classKeyProviders = classKeyProviders;
		this.stringKeyProviders = stringKeyProviders;
	}
	
	@Override
	public Dispatcher<T> get()
	{
		// Every call reads both providers and builds a new Dispatcher. Nothing is cached here.
		return newDispatchingInjector( classKeyProviders.get(), stringKeyProviders.get() );
	}
	
	public static <T> Dispatcher<T> newDispatchingInjector( Map<Class<?>, a_2<AndroidInjector.Factory<?>>> classKeyProviders,
	        Map<String, a_2<AndroidInjector.Factory<?>>> stringKeyProviders )
	{
		return new Dispatcher<T>( classKeyProviders, stringKeyProviders );
	}
}
