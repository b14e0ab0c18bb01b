/*
 * Decodes a zaa from a Parcel. The object header gives an end position, and fields are read in a
 * loop until the parcel reaches it. Field 1 is an int, and field 2 is a nested
 * StringToIntConverter decoded through that class's own CREATOR.
 */
package app.parcel;

public final class ConverterWrapperCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel in) {
        int fieldId;

        int fieldValue;
        com.google.android.gms.common.server.converter.StringToIntConverter converter = null;
        fieldValue = 0;
        fieldId = app.parcelreader.ParcelReader.beginObjectHeader(in);

        while (in.dataPosition() < fieldId) {
            int fieldId2 = app.parcelreader.ParcelReader.readHeader(in);
            int filedIdDigit = app.parcelreader.ParcelReader.getFieldId(fieldId2);

            switch (filedIdDigit) {
                case 1:
                    fieldValue = app.parcelreader.ParcelReader.readInt(in, fieldId2);
                    break;

                case 2:
                    converter = app.parcelreader.ParcelReader.readParcelable(in, fieldId2,
                            com.google.android.gms.common.server.converter.StringToIntConverter.CREATOR);
                    break;

                default:
                    app.parcelreader.ParcelReader.skipUnknownField(in, fieldId2);
            }
        }

        // finishHeader runs with the same end position after the loop, and only then is the object
        // built. If a tag repeats, the later read overwrites the earlier one, so the constructor
        // sees the last value of each field.
        app.parcelreader.ParcelReader.finishHeader(in, fieldId);
        com.google.android.gms.common.server.converter.zaa result = new com.google.android.gms.common.server.converter.zaa(fieldValue, converter);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.server.converter.zaa[size];
    }

}
