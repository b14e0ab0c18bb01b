package vision.barcode;

import java.util.Objects;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scan.ScanResultData;

import keep.KeepAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Barcode representation.
 */
public class Barcode {

  /** Unknown type. */
  public static final int TYPE_UNKNOWN = 0;
  /**
   * Value types run from 0 to 12. getValueType returns rawInfo's value with no range mapping.
   */
  public static final int TYPE_CONTACT_INFO = 1;
  public static final int TYPE_EMAIL = 2;
  public static final int TYPE_ISBN = 3;
  public static final int TYPE_PHONE = 4;
  public static final int TYPE_PRODUCT = 5;
  public static final int TYPE_SMS = 6;
  public static final int TYPE_TEXT = 7;
  public static final int TYPE_URL = 8;
  public static final int TYPE_WIFI = 9;
  public static final int TYPE_GEO = 10;
  public static final int TYPE_CALENDAR_EVENT = 11;
  public static final int TYPE_DRIVER_LICENSE = 12;

  /** Unknown format. */
  public static final int FORMAT_UNKNOWN = -1;
  /**
   * Known formats are single bits from 1 to 4096. getFormat turns 0 and anything above 4096 into
   * FORMAT_UNKNOWN (-1).
   */
  public static final int FORMAT_ALL_FORMATS = 0;
  public static final int FORMAT_CODE_128 = 1;
  public static final int FORMAT_CODE_39 = 2;
  public static final int FORMAT_CODE_93 = 4;
  public static final int FORMAT_CODABAR = 8;
  public static final int FORMAT_DATA_MATRIX = 16;
  public static final int FORMAT_EAN_13 = 32;
  public static final int FORMAT_EAN_8 = 64;
  public static final int FORMAT_ITF = 128;
  public static final int FORMAT_QR_CODE = 256;
  public static final int FORMAT_UPC_A = 512;
  public static final int FORMAT_UPC_E = 1024;
  public static final int FORMAT_PDF417 = 2048;
  public static final int FORMAT_AZTEC = 4096;

  /**
   * This is assigned once, in the two-argument constructor. All the info getters below read from
   * it on every call.
   */
  public final ScanResultData rawInfo;
  @Nullable public final Rect boundingBox;
  @Nullable public final Point[] cornerPoints;

  /**
   * Passes a null matrix, so the bounding box and corner points are kept exactly as rawInfo
   * returns them.
   */
  @KeepAnnotation
  public Barcode(@NonNull ScanResultData rawInfo) {
    this(rawInfo, /* boundingBoxTransformMatrix= */ null);
  }

  /** Returns the display value of the barcode. */
  @Nullable
  public String getDisplayValue() {
    return rawInfo.getDisplayValue();
  }

  /** Returns the raw value of the barcode. */
  @Nullable
  public String getRawValue() {
    return rawInfo.getRawValue();
  }

  /** Returns the value type of the barcode. */
  @BarcodeValueType
  public int getValueType() {
    return rawInfo.getValueType();
  }

  /**
   * Returns the format of the barcode, or FORMAT_UNKNOWN if the format is zero or beyond the
   * known flags.
   */
  @BarcodeFormat
  public int getFormat() {
    // Example: 8192 and 0 both return -1, while 1 and 4096 are returned unchanged.
    int format = rawInfo.getFormat();
    if (format > FORMAT_AZTEC || format == FORMAT_ALL_FORMATS) {
      return FORMAT_UNKNOWN;
    }
    return format;
  }

  /** Returns the bounding box, or {@code null} if absent. */
  @Nullable
  public Rect getBoundingBox() {
    // This is the box after any transform applied in the constructor. It may be null when rawInfo
    // had none.
    return boundingBox;
  }

  /** Returns the corner points, or {@code null} if absent. */
  @Nullable
  public Point[] getCornerPoints() {
    // This returns the stored array itself, not a copy, unlike getRawBytes.
    return cornerPoints;
  }

  /** Returns email info or {@code null} if absent. */
  @Nullable
  public EmailInfo getEmailInfo() {
    // Like the getters below, this delegates to rawInfo on each call and caches nothing.
    return rawInfo.getEmail();
  }

  /** Returns phone info or {@code null} if absent. */
  @Nullable
  public PhoneInfo getPhone() {
    return rawInfo.getPhone();
  }

  /** Returns contact info or {@code null} if absent. */
  @Nullable
  public ContactInfo getContactInfo() {
    return rawInfo.getContactInfo();
  }

  /** Returns product info or {@code null} if absent. */
  @Nullable
  public ProductInfo getProductInfo() {
    return rawInfo.getProductInfo();
  }

  /** Returns sms info or {@code null} if absent. */
  @Nullable
  public SmsInfo getSmsInfo() {
    return rawInfo.getSms();
  }

  /** Returns the geo point or {@code null} if absent. */
  @Nullable
  public GeoPoint getGeoPoint() {
    return rawInfo.getGeoPoint();
  }

  /** Returns driver's license info or {@code null} if absent. */
  @Nullable
  public DriverLicense getDriverLicense() {
    return rawInfo.getDriverLicense();
  }

  /** Returns WiFi info or {@code null} if absent. */
  @Nullable
  public WiFi getWifiInfo() {
    return rawInfo.getWifi();
  }

  /** Returns a URL bookmark, or {@code null} if absent. */
  @Nullable
  public UrlBookmark getUrl() {
    return rawInfo.getUrl();
  }

  /** Returns a copy of the raw bytes of the barcode value, or {@code null} if unavailable. */
  @Nullable
  public byte[] getRawBytes() {
    // A null result from rawInfo is passed on as null, not as an empty array.
    byte[] bytes = rawInfo.getRawBytes();
    if (bytes != null) {
      // The caller gets a fresh array of the same length, so writing into it never reaches the
      // array returned by rawInfo.
      return Arrays.copyOf(bytes, bytes.length);
    }
    return null;
  }

  @KeepAnnotation
  public Barcode(
      @NonNull ScanResultData rawInfo, @Nullable Matrix boundingBoxTransformMatrix) {
    // The stored rawInfo comes from Objects.requireNonNull, but the box and corners below are read
    // from the argument.
    this.rawInfo = Objects.requireNonNull(rawInfo);
    Rect box = rawInfo.getBoundingBox();
    // This call is skipped when either the box or the matrix is null, so a missing box stays null.
    if (box != null && boundingBoxTransformMatrix != null) {
      android.graphics.RectF mapped = new android.graphics.RectF(box); boundingBoxTransformMatrix.mapRect(mapped); mapped.round(box);
    }
    boundingBox = box;
    // The corner points follow the same rule as the box: they are passed on only when both the
    // points and the matrix are non-null.
    Point[] points = rawInfo.getCornerPoints();
    if (points != null && boundingBoxTransformMatrix != null) {
      for (Point p : points) { float[] xy = {p.x, p.y}; boundingBoxTransformMatrix.mapPoints(xy); p.set(Math.round(xy[0]), Math.round(xy[1])); }
    }
    cornerPoints = points;
  }

  /** Barcode contact info representation. */
  public static class ContactInfo {
    @Nullable
    public final PersonName personName;
    @Nullable public final String organization;
    @Nullable public final String title;
    /**
     * The four lists are stored as passed and returned by the getters as the same objects, so
     * changes to them show through.
     */
    public final List<PhoneInfo> phones;
    public final List<EmailInfo> emails;
    public final List<String> urls;
    public final List<Address> addresses;

    /** Returns the name associated with the contact info. */
    @Nullable
    public PersonName getPersonName() {
      return personName;
    }

    /** Returns the organization of the contact info. */
    @Nullable
    public String getOrganization() {
      return organization;
    }

    /** Returns the title of the contact info. */
    @Nullable
    public String getTitle() {
      return title;
    }

    /** Returns the list of phones associated with the contact info. */
    @NonNull
    public List<PhoneInfo> getPhones() {
      return phones;
    }

    /** Returns the list of emails associated with the contact info. */
    @NonNull
    public List<EmailInfo> getEmails() {
      return emails;
    }

    /** Returns the list of urls associated with the contact info. */
    @NonNull
    public List<String> getUrls() {
      return urls;
    }

    /** Returns a list of addresses associated with the contact info. */
    @NonNull
    public List<Address> getAddresses() {
      return addresses;
    }

    @KeepAnnotation
    public ContactInfo(
        @Nullable PersonName personName,
        @Nullable String organization,
        @Nullable String title,
        @NonNull List<PhoneInfo> phones,
        @NonNull List<EmailInfo> emails,
        @NonNull List<String> urls,
        @NonNull List<Address> addresses) {
      this.personName = personName;
      this.organization = organization;
      this.title = title;
      // There is no null check here even though the parameters are marked @NonNull.
      this.phones = phones;
      this.emails = emails;
      this.urls = urls;
      this.addresses = addresses;
    }
  }

  /** A typed address, as its lines. */
  public static class Address {
    public final int type;
    /**
     * The getter returns this array directly, so a caller's writes change this object.
     */
    @NonNull public final String[] addressLines;

    /** Returns the address lines. */
    @NonNull
    public String[] getAddressLines() {
      return addressLines;
    }

    /**
     * CLASS retention keeps it in the class file, but reflection cannot see it at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface AddressType {}

    /**
     * Returns the type. Known types are: {@link #TYPE_UNKNOWN}, {@link
     * #TYPE_WORK}, {@link #TYPE_HOME}.
     */
    @AddressType
    public int getType() {
      return type;
    }

    /** Unknown type. */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HOME = 2;

    /**
     * The type is stored without checking it against TYPE_UNKNOWN, TYPE_WORK or TYPE_HOME.
     */
    @KeepAnnotation
    public Address(int type, @NonNull String[] addressLines) {
      this.type = type;
      this.addressLines = addressLines;
    }
  }

  /** Barcode email representation. */
  public static class EmailInfo {
    /** Unknown type. */
    public static final int TYPE_UNKNOWN = 0;

    /** Work email. */
    public static final int TYPE_WORK = 1;

    /** Home email. */
    public static final int TYPE_HOME = 2;
    @Nullable public final String address;
    @Nullable public final String body;
    @Nullable public final String subject;
    /**
     * The known values are 0 to 2. The constructor stores any int given.
     */
    public final int type;

    @Retention(RetentionPolicy.CLASS)
    public @interface EmailType {}

    /** Returns the email address if known, null if unknown. */
    @Nullable
    public String getAddress() {
      return address;
    }

    /** Returns the message body if known, null if unknown. */
    @Nullable
    public String getBody() {
      return body;
    }

    /** Returns the subject if known, null if unknown. */
    @Nullable
    public String getSubject() {
      return subject;
    }

    /**
     * Returns the type of the email. Known types are: {@link #TYPE_UNKNOWN}, {@link #TYPE_WORK},
     * {@link #TYPE_HOME}.
     */
    @EmailType
    public int getType() {
      return type;
    }

    /**
     * The argument order is type, address, body, subject, with type first, unlike PhoneInfo.
     */
    @KeepAnnotation
    public EmailInfo(
        int type, @Nullable String address, @Nullable String body, @Nullable String subject) {
      this.address = address;
      this.body = body;
      this.subject = subject;
      this.type = type;
    }
  }

  /** Barcode phone number representation. */
  public static class PhoneInfo {
    /** Unknown type. */
    public static final int TYPE_UNKNOWN = 0;

    /** Work phone. */
    public static final int TYPE_WORK = 1;

    /** Home phone. */
    public static final int TYPE_HOME = 2;

    /** Fax phone. */
    public static final int TYPE_FAX = 3;

    /** Mobile phone. */
    public static final int TYPE_MOBILE = 4;
    @Nullable public final String number;
    /**
     * The known values are 0 to 4. The constructor stores any int given.
     */
    public final int type;

    /** Returns the phone number, or null if unknown. */
    @Nullable
    public String getNumber() {
      return number;
    }

    /**
     * Returns the type of the phone number. Known types are: {@link #TYPE_UNKNOWN}, {@link
     * #TYPE_WORK}, {@link #TYPE_HOME} etc.
     */
    @PhoneType
    public int getType() {
      return type;
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface PhoneType {}

    /**
     * The argument order is number, then type, the reverse of EmailInfo.
     */
    @KeepAnnotation
    public PhoneInfo(@Nullable String number, int type) {
      this.number = number;
      this.type = type;
    }
  }

  /** Barcode person's name representation. */
  public static class PersonName {
    @Nullable public final String formattedName;
    @Nullable public final String pronunciation;
    @Nullable public final String prefix;
    @Nullable public final String firstName;
    @Nullable public final String middleName;
    @Nullable public final String lastName;
    @Nullable public final String suffix;

    /** Returns the formatted name. Returns null if unknown. */
    @Nullable
    public String getFormattedName() {
      return formattedName;
    }

    /** Returns the pronunciation of the name. Returns null if unknown. */
    @Nullable
    public String getPronunciation() {
      return pronunciation;
    }

    /** Returns the name prefix. Returns null if unknown. */
    @Nullable
    public String getPrefix() {
      return prefix;
    }

    /** Returns the first name. Returns null if unknown. */
    @Nullable
    public String getFirstName() {
      return firstName;
    }

    /** Returns the middle name. Returns null if unknown. */
    @Nullable
    public String getMiddleName() {
      return middleName;
    }

    /** Returns the last name. Returns null if unknown. */
    @Nullable
    public String getLastName() {
      return lastName;
    }

    /** Returns the name suffix. Returns null if unknown. */
    @Nullable
    public String getSuffix() {
      return suffix;
    }

    /**
     * The argument order is formatted, pronunciation, prefix, first, middle, last, suffix. All may
     * be null.
     */
    @KeepAnnotation
    public PersonName(
        @Nullable String formattedName,
        @Nullable String pronounciation,
        @Nullable String prefix,
        @Nullable String first,
        @Nullable String middle,
        @Nullable String last,
        @Nullable String suffix) {
      this.formattedName = formattedName;
      this.pronunciation = pronounciation;
      this.prefix = prefix;
      this.firstName = first;
      this.middleName = middle;
      this.lastName = last;
      this.suffix = suffix;
    }
  }

  /** Barcode product representation. */
  public static class ProductInfo {
    /**
     * All fields are final and set once in the constructor, in an order different from this
     * declaration order.
     */
    @Nullable public final String description;
    @Nullable public final String currency;
    @Nullable public final String weight;
    @Nullable public final String size;
    @Nullable public final String color;
    @Nullable public final String category;
    @Nullable public final String brand;
    @Nullable public final String model;
    @Nullable public final String version;
    @Nullable public final String serial;
    @Nullable public final String link;

    /** Returns the code. */
    @Nullable
    public String getCode() {
      return code;
    }

    /** Returns the name. */
    @Nullable
    public String getName() {
      return name;
    }

    /** Returns the brand. */
    @Nullable
    public String getBrand() {
      return brand;
    }

    /** Returns the price. */
    @Nullable
    public String getPrice() {
      return price;
    }

    /** Returns the category. */
    @Nullable
    public String getCategory() {
      return category;
    }

    /** Returns the description. */
    @Nullable
    public String getDescription() {
      return description;
    }

    /** Returns the currency. */
    @Nullable
    public String getCurrency() {
      return currency;
    }

    /** Returns the weight. */
    @Nullable
    public String getWeight() {
      return weight;
    }

    /** Returns the size. */
    @Nullable
    public String getSize() {
      return size;
    }

    /** Returns the color. */
    @Nullable
    public String getColor() {
      return color;
    }

    /** Returns the model. */
    @Nullable
    public String getModel() {
      return model;
    }

    /** Returns the version. */
    @Nullable
    public String getVersion() {
      return version;
    }

    /** Returns the serial number. */
    @Nullable
    public String getSerial() {
      return serial;
    }

    /** Returns the link. */
    @Nullable
    public String getLink() {
      return link;
    }

    /**
     * These fields are declared after the getters. Java allows field declarations anywhere in the
     * class body.
     */
    @Nullable public final String name;
    @Nullable public final String price;
    @Nullable public final String code;

    /**
     * The argument order is code, price, size, description, color, category, weight, name, brand,
     * model, version, serial, link, currency. Swapping two Strings compiles silently.
     */
    @KeepAnnotation
    public ProductInfo(
        @Nullable String code,
        @Nullable String price,
        @Nullable String size,
        @Nullable String description,
        @Nullable String color,
        @Nullable String category,
        @Nullable String weight,
        @Nullable String name,
        @Nullable String brand,
        @Nullable String model,
        @Nullable String version,
        @Nullable String serial,
        @Nullable String link,
        @Nullable String currency) {
      this.name = name;
      this.brand = brand;
      this.category = category;
      this.description = description;
      this.code = code;
      this.price = price;
      this.currency = currency;
      this.size = size;
      this.color = color;
      this.weight = weight;
      this.model = model;
      this.version = version;
      this.serial = serial;
      this.link = link;
    }
  }

  /** Barcode sms info representation. */
  public static class SmsInfo {
    @Nullable public final String phoneNumber;
    @Nullable public final String message;

    /** Returns the message body if known, null if unknown. */
    @Nullable
    public String getMessage() {
      return message;
    }

    /** Returns the phone number if known, null if unknown. */
    @Nullable
    public String getPhoneNumber() {
      return phoneNumber;
    }

    /**
     * The argument order is number, then body, stored as phoneNumber and message.
     */
    @KeepAnnotation
    public SmsInfo(@Nullable String number, @Nullable String body) {
      this.phoneNumber = number;
      this.message = body;
    }
  }

  /** Barcode gps representation. */
  public static class GeoPoint {
    /**
     * The fields are declared longitude first, but the constructor takes latitude first.
     */
    public final double longitude;
    public final double latitude;

    /** Returns the geo coordinate's longitude. */
    public double getLongitude() {
      return longitude;
    }

    /** Returns the geo coordinate's latitude. */
    public double getLatitude() {
      return latitude;
    }

    /**
     * new GeoPoint(48.8, 2.3) gives latitude 48.8 and longitude 2.3.
     */
    @KeepAnnotation
    public GeoPoint(double lat, double lng) {
      this.longitude = lng;
      this.latitude = lat;
    }
  }

  /** Barcode URL bookmark representation. */
  public static class UrlBookmark {
    @Nullable public final String title;
    @Nullable public final String url;

    /** Returns the title of the bookmark. */
    @Nullable
    public String getTitle() {
      return title;
    }

    /** Returns the URL of the bookmark. */
    @Nullable
    public String getUrl() {
      return url;
    }

    @KeepAnnotation
    public UrlBookmark(@Nullable String title, @Nullable String url) {
      this.title = title;
      this.url = url;
    }
  }

  /** Barcode wifi representation. */
  public static class WiFi {
    /** No encryption type. */
    public static final int TYPE_OPEN = 1;

    /** WPA encryption type. */
    public static final int TYPE_WPA = 2;

    /** WEP encryption type. */
    public static final int TYPE_WEP = 3;
    /**
     * The encryption constants run from 1 to 3. The constructor stores any int given.
     */
    @Nullable public final String ssid;
    @Nullable public final String password;
    public final int encryptionType;

    /** Returns the SSID of a wifi network. Returns null if unknown. */
    @Nullable
    public String getSsid() {
      return ssid;
    }

    /** Returns the type of encryption of a wifi network. */
    @EncryptionType
    public int getEncryptionType() {
      return encryptionType;
    }

    /** Returns the password of a wifi network. Returns null if unknown. */
    @Nullable
    public String getPassword() {
      return password;
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface EncryptionType {}

    /**
     * The argument order is ssid, password, type.
     */
    @KeepAnnotation
    public WiFi(@Nullable String ssid, @Nullable String password, int type) {
      this.ssid = ssid;
      this.password = password;
      this.encryptionType = type;
    }
  }

  /** Drivers License */
  public static class DriverLicense {
    @Nullable public final String lastName;
    @Nullable public final String addressStreet;
    @Nullable public final String middleName;
    @Nullable public final String firstName;
    @Nullable public final String number;
    @Nullable public final String birthDate;
    @Nullable public final BoundingRange addressRange;
    @Nullable public final BoundingRange issueRange;

    /** Returns the last name. Returns null if unknown. */
    @Nullable
    public String getLastName() {
      return lastName;
    }

    /** Returns the middle name. Returns null if unknown. */
    @Nullable
    public String getMiddleName() {
      return middleName;
    }

    /** Returns the first name. Returns null if unknown. */
    @Nullable
    public String getFirstName() {
      return firstName;
    }

    /** Returns the driver's license number. Returns null if unknown. */
    @Nullable
    public String getNumber() {
      return number;
    }

    /** Returns the birth date. Returns null if unknown. */
    @Nullable
    public String getBirthDate() {
      return birthDate;
    }

    /** Returns the address range. Returns null if unknown. */
    @Nullable
    public BoundingRange getAddressRange() {
      return addressRange;
    }

    /** Returns the issue range. Returns null if unknown. */
    @Nullable
    public BoundingRange getIssueRange() {
      return issueRange;
    }

    /**
     * The argument order is number, first, middle, last, birth date, address range, issue range.
     */
    @KeepAnnotation
    public DriverLicense(
        @Nullable String number,
        @Nullable String firstName,
        @Nullable String middleName,
        @Nullable String lastName,
        @Nullable String birthDate,
        @Nullable BoundingRange address,
        @Nullable BoundingRange issueRange) {
      this.number = number;
      this.firstName = firstName;
      this.middleName = middleName;
      this.lastName = lastName;
      this.birthDate = birthDate;
      // The parameter named address becomes addressRange.
      this.addressRange = address;
      this.addressStreet = null;
      this.issueRange = issueRange;
    }
  }

  /**
   * This is a plain value holder with all fields final and set once.
   */
  public static class BoundingRange {
    public final int depth;
    @Nullable public final String label;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final boolean visible;
    public final int angle;

    /** Returns the top value. */
    public int getTop() {
      return top;
    }

    /** Returns the bottom value. */
    public int getBottom() {
      return bottom;
    }

    /** Returns the depth value. */
    public int getDepth() {
      return depth;
    }

    /** Returns the visible value. */
    public boolean isVisible() {
      return visible;
    }

    /** Returns the label. Returns null if unknown. */
    @Nullable
    public String getLabel() {
      return label;
    }

    /** Returns the left value. */
    public int getLeft() {
      return left;
    }

    /** Returns the right value. */
    public int getRight() {
      return right;
    }

    /** Returns the angle value. */
    public int getAngle() {
      return angle;
    }

    /**
     * The argument order is left, right, top, bottom, depth, angle, visible, label. Values are
     * stored as given, and no ordering between left and right or top and bottom is enforced.
     */
    @KeepAnnotation
    public BoundingRange(
        int left,
        int right,
        int top,
        int bottom,
        int depth,
        int angle,
        boolean visible,
        @Nullable String label) {
      this.depth = depth;
      this.label = label;
      this.left = left;
      this.right = right;
      this.top = top;
      this.bottom = bottom;
      this.visible = visible;
      this.angle = angle;
    }
  }

  /**
   * CLASS retention keeps it in the class file, but reflection cannot see it at runtime. It has no
   * elements.
   */
  @Retention(RetentionPolicy.CLASS)
  public @interface BarcodeFormat {}

  /**
   * CLASS retention keeps it in the class file, but reflection cannot see it at runtime. It has no
   * elements.
   */
  @Retention(RetentionPolicy.CLASS)
  public @interface BarcodeValueType {}
}
