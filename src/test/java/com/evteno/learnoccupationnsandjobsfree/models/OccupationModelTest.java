/*
 * Checks that an OccupationModel written to a Parcel and read back through its CREATOR has equal
 * values in every int and String field, found by reflection rather than by name.
 */
package com.evteno.learnoccupationnsandjobsfree.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The Parcelable round trip that carries the pager's list into the quiz. */
@RunWith(RobolectricTestRunner.class)
public class OccupationModelTest {
    @Test
    public void everyFieldComesBackFromAParcel() throws Exception {
        OccupationModel model = new OccupationModel();
        // The 17 instance fields, each given a value of its own.
        Field[] fields = OccupationModel.class.getDeclaredFields();
        // Each field gets a value that differs from every other field's, so a write and read order
        // that swaps two fields fails the comparison.
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() == int.class) fields[i].setInt(model, 0x7f000000 + i);
            else if (fields[i].getType() == String.class) fields[i].set(model, "value " + i);
        }
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        OccupationModel back = OccupationModel.CREATOR.createFromParcel(parcel);
        int checked = 0;
        for (Field field : fields) {
            if (field.getType() == int.class || field.getType() == String.class) {
                // The field name is the failure message, naming which field came back wrong.
                assertEquals(field.getName(), field.get(model), field.get(back));
                checked++;
            }
        }
        // Fails if the class gains, loses or retypes an int or String field, keeping the
        // comparison in step with the class.
        assertEquals(17, checked);
    }
}
