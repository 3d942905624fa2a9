/*
 * Checks that the field returns its initial value, fires one property-change callback for each
 * set, and accepts a null set but then throws NullPointerException on the next read.
 */
package com.app.base.mvvm.binding.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.databinding.Observable;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class NonNullFieldTest {
    @Test
    public void holdsNotifiesAndRefusesNull() {
        NonNullField<String> field = new NonNullField<>("a");
        assertEquals("a", field.get());
        AtomicInteger changes = new AtomicInteger();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes.incrementAndGet();
            }
        });
        field.set("b");
        assertEquals("b", field.get());
        assertEquals(1, changes.get());

        // The set itself must not throw; the failure is expected only at get, and fail runs if get
        // returns normally.
        field.set(null);
        try {
            field.get();
            fail("null is held");
        } catch (NullPointerException expected) {
        }
    }
}
