package component;

import scope.ComponentScope;

/**
 * Koin's KoinComponent as the card holders write it: the container that their lazy dependencies
 * are resolved from.
 */
public interface ComponentHolder {
    ComponentScope scope();
}
