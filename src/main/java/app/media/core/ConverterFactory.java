/*
 * Adapts an API call into the object handed back to callers. It wraps the call in a CallObservable
 * and, when nullable or strict is set, layers a ResponseObservable over it. It returns that stream
 * unless one of the optional, list, map or set flags asks for a wrapper instead. The flags are
 * fixed at construction, and getType reports the stored type.
 */
package app.media.core;

import network.retrofit.adapter.ApiCall;

import reactive.operators.ListWrapper;
import reactive.operators.MapWrapper;
import reactive.operators.SetWrapper;

import java.lang.reflect.Type;

public final class ConverterFactory implements network.retrofit.adapter.ResultAdapter {

    public final Type type;

    public final boolean nullable;

    public final boolean isStrict;

    public final boolean isOptional;

    public final boolean isList;

    public final boolean isMap;

    public final boolean isSet;

    public ConverterFactory(Type type, boolean nullable, boolean strict, boolean optional, boolean list, boolean map, boolean set) {
        this.type = type;
        this.nullable = nullable;
        this.isStrict = strict;
        this.isOptional = optional;
        this.isList = list;
        this.isMap = map;
        this.isSet = set;
    }

    /**
     * Flags are checked in order: nullable wins over strict, then optional, list, map and set are
     * tried in turn, so with both isList and isSet true a ListWrapper comes back. A returned
     * wrapper is built with no arguments and never receives the observable built above.
     */
    @Override
    public final Object createConverter(ApiCall call) {
        reactive.Observable observable = new CallObservable(call);
        if (nullable) {
            observable = new ResponseObservable(1, observable);
        } else if (isStrict) {
            observable = new ResponseObservable(0, observable);
        }

        if (isOptional) {
            return new reactive.optional.OptionalWrapper();
        }

        if (isList) {
            return new ListWrapper();
        }

        if (isMap) {
            return new MapWrapper();
        }

        if (isSet) {
            return new SetWrapper();
        }

        return observable;
    }

    @Override
    public final Type getType() {
        return type;
    }
}
