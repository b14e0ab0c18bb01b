/*
 * Reads a zac out of a Parcel as a tagged record of three fields: int 1, string 2 and int 3. They
 * are passed to the constructor in that order. Each header read in the loop carries the tag that
 * getFieldId extracts, and tags other than 1 to 3 are skipped.
 */
package app.parcel;

public final class IntStringIntCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(android.os.Parcel in) {
        int fieldId;

        int fieldValue;
        java.lang.String string = null;
        // Both ints default to 0 and the string to null. The constructor receives these when a
        // field is absent; for a parcel holding only field 2, it gets 0, that string and 0.
        int secondValue = 0;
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
                    string = app.parcelreader.ParcelReader.readString(in, fieldId2);
                    break;

                case 3:
                    secondValue = app.parcelreader.ParcelReader.readInt(in, fieldId2);
                    break;

                default:
                    app.parcelreader.ParcelReader.skipUnknownField(in, fieldId2);
            }
        }

        app.parcelreader.ParcelReader.finishHeader(in, fieldId);
        return new com.google.android.gms.common.server.converter.zac(fieldValue, string, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.server.converter.zac[size];
    }
}
