/*
 * Exposes an offline flag derived from the auth store's logged-in state.
 */
package app.tv;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.auth.AuthStore;

public class ConnectivityViewModel {

	private final AuthStore connectivity;
	private final LiveData<Boolean> offlineState;

	public ConnectivityViewModel(
		AuthStore connectivity
	) {
		this.connectivity = connectivity;
		// On each emission of loggedInState, the mapper ignores the emitted value, calls
		// isLoggedIn() again and negates the result.
		this.offlineState = Transformations.map(connectivity.loggedInState(), (state) -> !connectivity.isLoggedIn());
	}
}
