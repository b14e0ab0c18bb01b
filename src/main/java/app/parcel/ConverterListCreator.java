/*
 * Rebuilds a StringToIntConverter from a Parcel. It reads an object header, then walks tagged
 * fields until the parcel position reaches the end offset that the header returned. Field 1 gives
 * an int and field 2 a list read with zac.CREATOR. Any other tag is skipped, so unknown fields do
 * not stop decoding.
 */
package app.parcel;

public final class ConverterListCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel in) {
        int fieldId;

        int fieldValue;
        java.util.ArrayList arrayList = null;
        fieldValue = 0;
        fieldId = app.parcelreader.ParcelReader.beginObjectHeader(in);

        // fieldId holds the object's end position, not a field id. Fields absent from the parcel
        // keep their defaults of 0 and null.
        while (in.dataPosition() < fieldId) {
            int fieldId2 = app.parcelreader.ParcelReader.readHeader(in);
            int filedIdDigit = app.parcelreader.ParcelReader.getFieldId(fieldId2);

            switch (filedIdDigit) {
                case 1:
                    fieldValue = app.parcelreader.ParcelReader.readInt(in, fieldId2);
                    break;

                case 2:
                    arrayList = app.parcelreader.ParcelReader.readParcelableList(in, fieldId2,
                            com.google.android.gms.common.server.converter.zac.CREATOR);
                    break;

                default:
                    app.parcelreader.ParcelReader.skipUnknownField(in, fieldId2);
            }
        }

        app.parcelreader.ParcelReader.finishHeader(in, fieldId);
        com.google.android.gms.common.server.converter.StringToIntConverter result = new com.google.android.gms.common.server.converter.StringToIntConverter(fieldValue, arrayList);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.server.converter.StringToIntConverter[size];
    }

}
