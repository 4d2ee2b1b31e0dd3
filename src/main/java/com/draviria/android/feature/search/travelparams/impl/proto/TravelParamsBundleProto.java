package com.draviria.android.feature.search.travelparams.impl.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class TravelParamsBundleProto extends
    GeneratedMessageLite<TravelParamsBundleProto, TravelParamsBundleProto.Builder> implements
    // @@protoc_insertion_point(message_implements:TravelParamsBundleProto)
    MessageLiteOrBuilder {
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * <code>uint32 version = 1;</code>
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * <code>uint32 version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }

  public static final int LANGUAGE_CODE_FIELD_NUMBER = 2;
  private java.lang.String languageCode_ = "";
  /**
   * <code>string language_code = 2;</code>
   * @return The languageCode.
   */
  public java.lang.String getLanguageCode() {
    return languageCode_;
  }
  /**
   * <code>string language_code = 2;</code>
   * @param value The languageCode to set.
   */
  private void setLanguageCode(
      java.lang.String value) {
    value.getClass();
  
    languageCode_ = value;
  }

  public static final int TRAVEL_TYPE_FIELD_NUMBER = 3;
  private int travelType_;
  /**
   * <code>.TravelType travel_type = 3;</code>
   * @return The travelType.
   */
  public TravelType getTravelType() {
    TravelType result = TravelType.forNumber(travelType_);
    return result == null ? TravelType.UNRECOGNIZED : result;
  }
  /**
   * <code>.TravelType travel_type = 3;</code>
   * @param value The travelType to set.
   */
  private void setTravelType(TravelType value) {
    travelType_ = value.getNumber();
    
  }

  public static final int ONEWAY_FIELD_NUMBER = 4;
  private TravelParams oneWay_;
  /**
   * <code>.TravelParams oneway = 4;</code>
   */
  public TravelParams getOneWay() {
    return oneWay_ == null ? TravelParams.getDefaultInstance() : oneWay_;
  }
  /**
   * <code>.TravelParams oneway = 4;</code>
   */
  private void setOneWay(TravelParams value) {
    value.getClass();
    oneWay_ = value;
    bitField0_ |= 0x00000001;
    }

  public static final int RETURN_FIELD_NUMBER = 5;
  private TravelParams return_;
  /**
   * <code>.TravelParams return = 5;</code>
   */
  public TravelParams getReturn() {
    return return_ == null ? TravelParams.getDefaultInstance() : return_;
  }
  /**
   * <code>.TravelParams return = 5;</code>
   */
  private void setReturn(TravelParams value) {
    value.getClass();
    return_ = value;
    bitField0_ |= 0x00000002;
    }

  public static final int MULTI_CITY_FIELD_NUMBER = 6;
  private TravelParams multiCity_;
  /**
   * <code>.TravelParams multi_city = 6;</code>
   */
  public TravelParams getMultiCity() {
    return multiCity_ == null ? TravelParams.getDefaultInstance() : multiCity_;
  }
  /**
   * <code>.TravelParams multi_city = 6;</code>
   */
  private void setMultiCity(TravelParams value) {
    value.getClass();
    multiCity_ = value;
    bitField0_ |= 0x00000004;
    }

  public static final int NOMAD_FIELD_NUMBER = 7;
  private TravelParams nomad_;
  /**
   * <code>.TravelParams nomad = 7;</code>
   */
  public TravelParams getNomad() {
    return nomad_ == null ? TravelParams.getDefaultInstance() : nomad_;
  }
  /**
   * <code>.TravelParams nomad = 7;</code>
   */
  private void setNomad(TravelParams value) {
    value.getClass();
    nomad_ = value;
    bitField0_ |= 0x00000008;
    }

  public static TravelParamsBundleProto parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TravelParamsBundleProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "languageCode_",
            "travelType_",
            "oneWay_",
            "return_",
            "multiCity_",
            "nomad_",
          };
          String info =
              "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000"
              + "\u0001\u000b\u0002\u0208\u0003\f\u0004\u1009\u0000\u0005\u1009\u0001\u0006"
              + "\u1009\u0002\u0007\u1009\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TravelParamsBundleProto> parser = PARSER;
        if (parser == null) {
          synchronized (TravelParamsBundleProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TravelParamsBundleProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:TravelParamsBundleProto)
  private static final TravelParamsBundleProto DEFAULT_INSTANCE;
  static {
    TravelParamsBundleProto defaultInstance = new TravelParamsBundleProto();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TravelParamsBundleProto.class, defaultInstance);
  }

  public static TravelParamsBundleProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<TravelParamsBundleProto> PARSER;

  /**
   * Protobuf type {@code TravelParamsBundleProto}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TravelParamsBundleProto, Builder> implements
      // @@protoc_insertion_point(builder_implements:TravelParamsBundleProto)
      MessageLiteOrBuilder {
    // Construct using com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 version = 1;</code>
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    /**
     * <code>string language_code = 2;</code>
     * @param value The languageCode to set.
     * @return This builder for chaining.
     */
    public Builder setLanguageCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setLanguageCode(value);
      return this;
    }

    /**
     * <code>.TravelType travel_type = 3;</code>
     * @param value The travelType to set.
     * @return This builder for chaining.
     */
    public Builder setTravelType(TravelType value) {
      copyOnWrite();
      instance.setTravelType(value);
      return this;
    }

    /**
     * <code>.TravelParams oneway = 4;</code>
     */
    public Builder setOneWay(TravelParams value) {
      copyOnWrite();
      instance.setOneWay(value);
      return this;
      }

    /**
     * <code>.TravelParams return = 5;</code>
     */
    public Builder setReturn(TravelParams value) {
      copyOnWrite();
      instance.setReturn(value);
      return this;
      }

    /**
     * <code>.TravelParams multi_city = 6;</code>
     */
    public Builder setMultiCity(TravelParams value) {
      copyOnWrite();
      instance.setMultiCity(value);
      return this;
      }

    /**
     * <code>.TravelParams nomad = 7;</code>
     */
    public Builder setNomad(TravelParams value) {
      copyOnWrite();
      instance.setNomad(value);
      return this;
      }

    // @@protoc_insertion_point(builder_scope:TravelParamsBundleProto)
  }

  /**
   * Protobuf type {@code TravelParams}
   */
  public static final class TravelParams extends
      GeneratedMessageLite<
          TravelParams, TravelParams.Builder> implements
      // @@protoc_insertion_point(message_implements:TravelParams)
      MessageLiteOrBuilder {
    public static final int TRAVEL_TYPE_FIELD_NUMBER = 1;
    private int travelType_;
    /**
     * <code>.TravelType travel_type = 1;</code>
     * @return The travelType.
     */
    public TravelType getTravelType() {
      TravelType result = TravelType.forNumber(travelType_);
      return result == null ? TravelType.UNRECOGNIZED : result;
    }
    /**
     * <code>.TravelType travel_type = 1;</code>
     * @param value The travelType to set.
     */
    private void setTravelType(TravelType value) {
      travelType_ = value.getNumber();
      
    }

    public static final int CABIN_CLASS_FIELD_NUMBER = 2;
    private int cabinClass_;
    /**
     * <code>.CabinClass cabin_class = 2;</code>
     * @return The cabinClass.
     */
    public CabinClass getCabinClass() {
      CabinClass result = CabinClass.forNumber(cabinClass_);
      return result == null ? CabinClass.UNRECOGNIZED : result;
    }
    /**
     * <code>.CabinClass cabin_class = 2;</code>
     * @param value The cabinClass to set.
     */
    private void setCabinClass(CabinClass value) {
      cabinClass_ = value.getNumber();
      
    }

    public static final int MIXED_CABIN_CLASSES_FIELD_NUMBER = 3;
    private boolean mixedCabinClasses_;
    /**
     * <code>bool mixed_cabin_classes = 3;</code>
     * @return The mixedCabinClasses.
     */
    public boolean getMixedCabinClasses() {
      return mixedCabinClasses_;
    }
    /**
     * <code>bool mixed_cabin_classes = 3;</code>
     * @param value The mixedCabinClasses to set.
     */
    private void setMixedCabinClasses(boolean value) {
      
      mixedCabinClasses_ = value;
    }

    public static final int ADULTS_COUNT_FIELD_NUMBER = 4;
    private int adultsCount_;
    /**
     * <code>uint32 adults_count = 4;</code>
     * @return The adultsCount.
     */
    public int getAdultsCount() {
      return adultsCount_;
    }
    /**
     * <code>uint32 adults_count = 4;</code>
     * @param value The adultsCount to set.
     */
    private void setAdultsCount(int value) {
      
      adultsCount_ = value;
    }

    public static final int CHILDREN_COUNT_FIELD_NUMBER = 5;
    private int childrenCount_;
    /**
     * <code>uint32 children_count = 5;</code>
     * @return The childrenCount.
     */
    public int getChildrenCount() {
      return childrenCount_;
    }
    /**
     * <code>uint32 children_count = 5;</code>
     * @param value The childrenCount to set.
     */
    private void setChildrenCount(int value) {
      
      childrenCount_ = value;
    }

    public static final int INFANTS_COUNT_FIELD_NUMBER = 6;
    private int infantsCount_;
    /**
     * <code>uint32 infants_count = 6;</code>
     * @return The infantsCount.
     */
    public int getInfantsCount() {
      return infantsCount_;
    }
    /**
     * <code>uint32 infants_count = 6;</code>
     * @param value The infantsCount to set.
     */
    private void setInfantsCount(int value) {
      
      infantsCount_ = value;
    }

    public static final int CABIN_BAGS_COUNT_FIELD_NUMBER = 7;
    private int cabinBagsCount_;
    /**
     * <code>uint32 cabin_bags_count = 7;</code>
     * @return The cabinBagsCount.
     */
    public int getCabinBagsCount() {
      return cabinBagsCount_;
    }
    /**
     * <code>uint32 cabin_bags_count = 7;</code>
     * @param value The cabinBagsCount to set.
     */
    private void setCabinBagsCount(int value) {
      
      cabinBagsCount_ = value;
    }

    public static final int CHECKED_BAGS_COUNT_FIELD_NUMBER = 8;
    private int checkedBagsCount_;
    /**
     * <code>uint32 checked_bags_count = 8;</code>
     * @return The checkedBagsCount.
     */
    public int getCheckedBagsCount() {
      return checkedBagsCount_;
    }
    /**
     * <code>uint32 checked_bags_count = 8;</code>
     * @param value The checkedBagsCount to set.
     */
    private void setCheckedBagsCount(int value) {
      
      checkedBagsCount_ = value;
    }

    public static final int SECTOR_FIELD_NUMBER = 9;
    private Internal.ProtobufList<Sector> sector_ = emptyProtobufList();
    /**
     * <code>repeated .Sector sector = 9;</code>
     */
    public List<Sector> getSectorList() {
      return sector_;
    }
    /**
     * <code>repeated .Sector sector = 9;</code>
     */
    @SuppressWarnings("unused")
    private void ensureSectorIsMutable() {
      Internal.ProtobufList<Sector> tmp = sector_;
      if (!tmp.isModifiable()) {
        sector_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .Sector sector = 9;</code>
     */
    private void addAllSector(
        Iterable<? extends Sector> values) {
      ensureSectorIsMutable();
      AbstractMessageLite.addAll(
          values, sector_);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
  
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TravelParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "travelType_",
              "cabinClass_",
              "mixedCabinClasses_",
              "adultsCount_",
              "childrenCount_",
              "infantsCount_",
              "cabinBagsCount_",
              "checkedBagsCount_",
              "sector_",
              Sector.class,
            };
            String info =
                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\f"
                + "\u0002\f\u0003\u0007\u0004\u000b\u0005\u000b\u0006\u000b\u0007"
                + "\u000b\u0008\u000b\t\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TravelParams> parser = PARSER;
          if (parser == null) {
            synchronized (TravelParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TravelParams>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TravelParams)
    private static final TravelParams DEFAULT_INSTANCE;
    static {
      TravelParams defaultInstance = new TravelParams();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TravelParams.class, defaultInstance);
    }
  
    public static TravelParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile Parser<TravelParams> PARSER;
  
    /**
     * Protobuf type {@code TravelParams}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TravelParams, Builder> implements
        // @@protoc_insertion_point(builder_implements:TravelParams)
        MessageLiteOrBuilder {
      // Construct using com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto.TravelParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>.TravelType travel_type = 1;</code>
       * @param value The travelType to set.
       * @return This builder for chaining.
       */
      public Builder setTravelType(TravelType value) {
        copyOnWrite();
        instance.setTravelType(value);
        return this;
      }

      /**
       * <code>.CabinClass cabin_class = 2;</code>
       * @param value The cabinClass to set.
       * @return This builder for chaining.
       */
      public Builder setCabinClass(CabinClass value) {
        copyOnWrite();
        instance.setCabinClass(value);
        return this;
      }

      /**
       * <code>bool mixed_cabin_classes = 3;</code>
       * @param value The mixedCabinClasses to set.
       * @return This builder for chaining.
       */
      public Builder setMixedCabinClasses(boolean value) {
        copyOnWrite();
        instance.setMixedCabinClasses(value);
        return this;
      }

      /**
       * <code>uint32 adults_count = 4;</code>
       * @param value The adultsCount to set.
       * @return This builder for chaining.
       */
      public Builder setAdultsCount(int value) {
        copyOnWrite();
        instance.setAdultsCount(value);
        return this;
      }

      /**
       * <code>uint32 children_count = 5;</code>
       * @param value The childrenCount to set.
       * @return This builder for chaining.
       */
      public Builder setChildrenCount(int value) {
        copyOnWrite();
        instance.setChildrenCount(value);
        return this;
      }

      /**
       * <code>uint32 infants_count = 6;</code>
       * @param value The infantsCount to set.
       * @return This builder for chaining.
       */
      public Builder setInfantsCount(int value) {
        copyOnWrite();
        instance.setInfantsCount(value);
        return this;
      }

      /**
       * <code>uint32 cabin_bags_count = 7;</code>
       * @param value The cabinBagsCount to set.
       * @return This builder for chaining.
       */
      public Builder setCabinBagsCount(int value) {
        copyOnWrite();
        instance.setCabinBagsCount(value);
        return this;
      }

      /**
       * <code>uint32 checked_bags_count = 8;</code>
       * @param value The checkedBagsCount to set.
       * @return This builder for chaining.
       */
      public Builder setCheckedBagsCount(int value) {
        copyOnWrite();
        instance.setCheckedBagsCount(value);
        return this;
      }

      /**
       * <code>repeated .Sector sector = 9;</code>
       */
      public Builder addAllSector(
          Iterable<? extends Sector> values) {
        copyOnWrite();
        instance.addAllSector(values);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TravelParams)
    }
  
  }
  /**
   * Protobuf type {@code Sector}
   */
  public static final class Sector extends
      GeneratedMessageLite<
          Sector, Sector.Builder> implements
      // @@protoc_insertion_point(message_implements:Sector)
      MessageLiteOrBuilder {
    private int bitField0_;
    public static final int FROM_PLACES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Place> fromPlaces_ = emptyProtobufList();
    /**
     * <code>repeated .Place from_places = 1;</code>
     */
    public List<Place> getFromPlacesList() {
      return fromPlaces_;
    }
    /**
     * <code>repeated .Place from_places = 1;</code>
     */
    @SuppressWarnings("unused")
    private void ensureFromPlacesIsMutable() {
      Internal.ProtobufList<Place> tmp = fromPlaces_;
      if (!tmp.isModifiable()) {
        fromPlaces_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .Place from_places = 1;</code>
     */
    private void addAllFromPlaces(
        Iterable<? extends Place> values) {
      ensureFromPlacesIsMutable();
      AbstractMessageLite.addAll(
          values, fromPlaces_);
    }

    public static final int TO_PLACES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Place> toPlaces_ = emptyProtobufList();
    /**
     * <code>repeated .Place to_places = 2;</code>
     */
    public List<Place> getToPlacesList() {
      return toPlaces_;
    }
    /**
     * <code>repeated .Place to_places = 2;</code>
     */
    @SuppressWarnings("unused")
    private void ensureToPlacesIsMutable() {
      Internal.ProtobufList<Place> tmp = toPlaces_;
      if (!tmp.isModifiable()) {
        toPlaces_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .Place to_places = 2;</code>
     */
    private void addAllToPlaces(
        Iterable<? extends Place> values) {
      ensureToPlacesIsMutable();
      AbstractMessageLite.addAll(
          values, toPlaces_);
    }

    public static final int FROM_RADIUS_FIELD_NUMBER = 3;
    private int fromRadius_;
    /**
     * <code>uint32 from_radius = 3;</code>
     * @return The fromRadius.
     */
    public int getFromRadius() {
      return fromRadius_;
    }
    /**
     * <code>uint32 from_radius = 3;</code>
     * @param value The fromRadius to set.
     */
    private void setFromRadius(int value) {
      
      fromRadius_ = value;
    }

    public static final int TO_RADIUS_FIELD_NUMBER = 4;
    private int toRadius_;

    public static final int DEPARTURE_STATUS_FIELD_NUMBER = 5;
    private Status departureStatus_;
    /**
     * <code>.Status departure_status = 5;</code>
     */
    public Status getDepartureStatus() {
      return departureStatus_ == null ? Status.getDefaultInstance() : departureStatus_;
    }
    /**
     * <code>.Status departure_status = 5;</code>
     */
    private void setDepartureStatus(Status value) {
      value.getClass();
      departureStatus_ = value;
      bitField0_ |= 0x00000001;
      }

    public static final int RETURN_STATUS_FIELD_NUMBER = 6;
    private Status returnStatus_;
    /**
     * <code>.Status return_status = 6;</code>
     */
    public Status getReturnStatus() {
      return returnStatus_ == null ? Status.getDefaultInstance() : returnStatus_;
    }
    /**
     * <code>.Status return_status = 6;</code>
     */
    private void setReturnStatus(Status value) {
      value.getClass();
      returnStatus_ = value;
      bitField0_ |= 0x00000002;
      }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
  
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Sector();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "fromPlaces_",
              Place.class,
              "toPlaces_",
              Place.class,
              "fromRadius_",
              "toRadius_",
              "departureStatus_",
              "returnStatus_",
            };
            String info =
                "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000"
                + "\u0001\u001b\u0002\u001b\u0003\u000b\u0004\u000b\u0005\u1009"
                + "\u0000\u0006\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Sector> parser = PARSER;
          if (parser == null) {
            synchronized (Sector.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Sector>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Sector)
    private static final Sector DEFAULT_INSTANCE;
    static {
      Sector defaultInstance = new Sector();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Sector.class, defaultInstance);
    }
  
    public static Sector getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile Parser<Sector> PARSER;
  
    /**
     * Protobuf type {@code Sector}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Sector, Builder> implements
        // @@protoc_insertion_point(builder_implements:Sector)
        MessageLiteOrBuilder {
      // Construct using com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto.Sector.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>repeated .Place from_places = 1;</code>
       */
      public Builder addAllFromPlaces(
          Iterable<? extends Place> values) {
        copyOnWrite();
        instance.addAllFromPlaces(values);
        return this;
      }

      /**
       * <code>repeated .Place to_places = 2;</code>
       */
      public Builder addAllToPlaces(
          Iterable<? extends Place> values) {
        copyOnWrite();
        instance.addAllToPlaces(values);
        return this;
      }

      /**
       * <code>uint32 from_radius = 3;</code>
       * @param value The fromRadius to set.
       * @return This builder for chaining.
       */
      public Builder setFromRadius(int value) {
        copyOnWrite();
        instance.setFromRadius(value);
        return this;
      }

      /**
       * <code>.Status departure_status = 5;</code>
       */
      public Builder setDepartureStatus(Status value) {
        copyOnWrite();
        instance.setDepartureStatus(value);
        return this;
        }

      /**
       * <code>.Status return_status = 6;</code>
       */
      public Builder setReturnStatus(Status value) {
        copyOnWrite();
        instance.setReturnStatus(value);
        return this;
        }

      // @@protoc_insertion_point(builder_scope:Sector)
    }
  
  }
  /**
   * Protobuf type {@code Place}
   */
  public static final class Place extends
      GeneratedMessageLite<
          Place, Place.Builder> implements
      // @@protoc_insertion_point(message_implements:Place)
      MessageLiteOrBuilder {
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_ = "";
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }

    public static final int UMBRELLA_ID_FIELD_NUMBER = 2;
    private java.lang.String umbrellaId_ = "";
    /**
     * <code>string umbrella_id = 2;</code>
     * @return The umbrellaId.
     */
    public java.lang.String getUmbrellaId() {
      return umbrellaId_;
    }
    /**
     * <code>string umbrella_id = 2;</code>
     * @param value The umbrellaId to set.
     */
    private void setUmbrellaId(
        java.lang.String value) {
      value.getClass();
  
      umbrellaId_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private java.lang.String name_ = "";
    /**
     * <code>string name = 3;</code>
     * @return The name.
     */
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
  
      name_ = value;
    }

    public static final int LATITUDE_FIELD_NUMBER = 4;
    private double latitude_;
    /**
     * <code>double latitude = 4;</code>
     * @return The latitude.
     */
    public double getLatitude() {
      return latitude_;
    }
    /**
     * <code>double latitude = 4;</code>
     * @param value The latitude to set.
     */
    private void setLatitude(double value) {
      
      latitude_ = value;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 5;
    private double longitude_;
    /**
     * <code>double longitude = 5;</code>
     * @return The longitude.
     */
    public double getLongitude() {
      return longitude_;
    }
    /**
     * <code>double longitude = 5;</code>
     * @param value The longitude to set.
     */
    private void setLongitude(double value) {
      
      longitude_ = value;
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    private int type_;
    /**
     * <code>.PlaceType type = 6;</code>
     * @return The type.
     */
    public PlaceType getType() {
      PlaceType result = PlaceType.forNumber(type_);
      return result == null ? PlaceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.PlaceType type = 6;</code>
     * @param value The type to set.
     */
    private void setType(PlaceType value) {
      type_ = value.getNumber();
      
    }

    public static final int CITY_FIELD_NUMBER = 7;
    private Place city_;
    /**
     * <code>.Place city = 7;</code>
     */
    public Place getCity() {
      return city_ == null ? getDefaultInstance() : city_;
    }
    /**
     * <code>.Place city = 7;</code>
     */
    private void setCity(Place value) {
      value.getClass();
      city_ = value;
      bitField0_ |= 0x00000001;
      }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
  
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Place();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "umbrellaId_",
              "name_",
              "latitude_",
              "longitude_",
              "type_",
              "city_",
            };
            String info =
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000"
                + "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0000\u0005\u0000\u0006"
                + "\u000c\u0007\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Place> parser = PARSER;
          if (parser == null) {
            synchronized (Place.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Place>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Place)
    private static final Place DEFAULT_INSTANCE;
    static {
      Place defaultInstance = new Place();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Place.class, defaultInstance);
    }
  
    public static Place getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile Parser<Place> PARSER;
  
    /**
     * Protobuf type {@code Place}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Place, Builder> implements
        // @@protoc_insertion_point(builder_implements:Place)
        MessageLiteOrBuilder {
      // Construct using com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto.Place.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      /**
       * <code>string umbrella_id = 2;</code>
       * @param value The umbrellaId to set.
       * @return This builder for chaining.
       */
      public Builder setUmbrellaId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUmbrellaId(value);
        return this;
      }

      /**
       * <code>string name = 3;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      /**
       * <code>double latitude = 4;</code>
       * @param value The latitude to set.
       * @return This builder for chaining.
       */
      public Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }

      /**
       * <code>double longitude = 5;</code>
       * @param value The longitude to set.
       * @return This builder for chaining.
       */
      public Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }

      /**
       * <code>.PlaceType type = 6;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(PlaceType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      /**
       * <code>.Place city = 7;</code>
       */
      public Builder setCity(Place value) {
        copyOnWrite();
        instance.setCity(value);
        return this;
        }

      // @@protoc_insertion_point(builder_scope:Place)
    }
  
  }
  /**
   * Protobuf type {@code Status}
   */
  public static final class Status extends
      GeneratedMessageLite<
          Status, Status.Builder> implements
      // @@protoc_insertion_point(message_implements:Status)
      MessageLiteOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>.StatusType type = 1;</code>
     * @return The type.
     */
    public StatusType getType() {
      StatusType result = StatusType.forNumber(type_);
      return result == null ? StatusType.UNRECOGNIZED : result;
    }
    /**
     * <code>.StatusType type = 1;</code>
     * @param value The type to set.
     */
    private void setType(StatusType value) {
      type_ = value.getNumber();
      
    }

    public static final int DATE_FROM_FIELD_NUMBER = 2;
    private long dateFrom_;
    /**
     * <code>uint64 date_from = 2;</code>
     * @return The dateFrom.
     */
    public long getDateFrom() {
      return dateFrom_;
    }
    /**
     * <code>uint64 date_from = 2;</code>
     * @param value The dateFrom to set.
     */
    private void setDateFrom(long value) {
      
      dateFrom_ = value;
    }

    public static final int DATE_TO_FIELD_NUMBER = 3;
    private long dateTo_;
    /**
     * <code>uint64 date_to = 3;</code>
     * @return The dateTo.
     */
    public long getDateTo() {
      return dateTo_;
    }
    /**
     * <code>uint64 date_to = 3;</code>
     * @param value The dateTo to set.
     */
    private void setDateTo(long value) {
      
      dateTo_ = value;
    }

    public static final int TIME_OF_STAY_FROM_FIELD_NUMBER = 4;
    private int timeOfStayFrom_;
    /**
     * <code>uint32 time_of_stay_from = 4;</code>
     * @return The timeOfStayFrom.
     */
    public int getTimeOfStayFrom() {
      return timeOfStayFrom_;
    }
    /**
     * <code>uint32 time_of_stay_from = 4;</code>
     * @param value The timeOfStayFrom to set.
     */
    private void setTimeOfStayFrom(int value) {
      
      timeOfStayFrom_ = value;
    }

    public static final int TIME_OF_STAY_TO_FIELD_NUMBER = 5;
    private int timeOfStayTo_;
    /**
     * <code>uint32 time_of_stay_to = 5;</code>
     * @return The timeOfStayTo.
     */
    public int getTimeOfStayTo() {
      return timeOfStayTo_;
    }
    /**
     * <code>uint32 time_of_stay_to = 5;</code>
     * @param value The timeOfStayTo to set.
     */
    private void setTimeOfStayTo(int value) {
      
      timeOfStayTo_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
  
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Status();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "dateFrom_",
              "dateTo_",
              "timeOfStayFrom_",
              "timeOfStayTo_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
                + "\u0001\f\u0002\u0003\u0003\u0003\u0004\u000b\u0005\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Status> parser = PARSER;
          if (parser == null) {
            synchronized (Status.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Status>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Status)
    private static final Status DEFAULT_INSTANCE;
    static {
      Status defaultInstance = new Status();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Status.class, defaultInstance);
    }
  
    public static Status getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile Parser<Status> PARSER;
  
    /**
     * Protobuf type {@code Status}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Status, Builder> implements
        // @@protoc_insertion_point(builder_implements:Status)
        MessageLiteOrBuilder {
      // Construct using com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto.Status.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>.StatusType type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(StatusType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      /**
       * <code>uint64 date_from = 2;</code>
       * @param value The dateFrom to set.
       * @return This builder for chaining.
       */
      public Builder setDateFrom(long value) {
        copyOnWrite();
        instance.setDateFrom(value);
        return this;
      }

      /**
       * <code>uint64 date_to = 3;</code>
       * @param value The dateTo to set.
       * @return This builder for chaining.
       */
      public Builder setDateTo(long value) {
        copyOnWrite();
        instance.setDateTo(value);
        return this;
      }

      /**
       * <code>uint32 time_of_stay_from = 4;</code>
       * @param value The timeOfStayFrom to set.
       * @return This builder for chaining.
       */
      public Builder setTimeOfStayFrom(int value) {
        copyOnWrite();
        instance.setTimeOfStayFrom(value);
        return this;
      }

      /**
       * <code>uint32 time_of_stay_to = 5;</code>
       * @param value The timeOfStayTo to set.
       * @return This builder for chaining.
       */
      public Builder setTimeOfStayTo(int value) {
        copyOnWrite();
        instance.setTimeOfStayTo(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Status)
    }
  
  }

  public enum TravelType
      implements Internal.EnumLite {
    /**
     * <code>ONE_WAY = 0;</code>
     */
    ONE_WAY(0),
    /**
     * <code>RETURN = 1;</code>
     */
    RETURN(1),
    /**
     * <code>MULTI_CITY = 2;</code>
     */
    MULTI_CITY(2),
    /**
     * <code>NOMAD = 3;</code>
     */
    NOMAD(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ONE_WAY = 0;</code>
     */
    public static final int ONE_WAY_VALUE = 0;
    /**
     * <code>RETURN = 1;</code>
     */
    public static final int RETURN_VALUE = 1;
    /**
     * <code>MULTI_CITY = 2;</code>
     */
    public static final int MULTI_CITY_VALUE = 2;
    /**
     * <code>NOMAD = 3;</code>
     */
    public static final int NOMAD_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static TravelType forNumber(int value) {
      switch (value) {
        case 0: return ONE_WAY;
        case 1: return RETURN;
        case 2: return MULTI_CITY;
        case 3: return NOMAD;
        default: return null;
      }
    }

    @SuppressWarnings("UnnecessaryParentheses")
    private static final Internal.EnumLiteMap<
        TravelType> internalValueMap =
          new Internal.EnumLiteMap<TravelType>() {
            @Override
            public TravelType findValueByNumber(int number) {
              return TravelType.forNumber(number);
            }
          };

    private final int value;

    private TravelType(int value) {
      this.value = value;
    }
  }

  public enum CabinClass
      implements Internal.EnumLite {
    /**
     * <code>ECONOMY = 0;</code>
     */
    ECONOMY(0),
    /**
     * <code>PREMIUM_ECONOMY = 1;</code>
     */
    PREMIUM_ECONOMY(1),
    /**
     * <code>BUSINESS = 2;</code>
     */
    BUSINESS(2),
    /**
     * <code>FIRST_CLASS = 3;</code>
     */
    FIRST_CLASS(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ECONOMY = 0;</code>
     */
    public static final int ECONOMY_VALUE = 0;
    /**
     * <code>PREMIUM_ECONOMY = 1;</code>
     */
    public static final int PREMIUM_ECONOMY_VALUE = 1;
    /**
     * <code>BUSINESS = 2;</code>
     */
    public static final int BUSINESS_VALUE = 2;
    /**
     * <code>FIRST_CLASS = 3;</code>
     */
    public static final int FIRST_CLASS_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static CabinClass forNumber(int value) {
      switch (value) {
        case 0: return ECONOMY;
        case 1: return PREMIUM_ECONOMY;
        case 2: return BUSINESS;
        case 3: return FIRST_CLASS;
        default: return null;
      }
    }

    @SuppressWarnings("UnnecessaryParentheses")
    private static final Internal.EnumLiteMap<
        CabinClass> internalValueMap =
          new Internal.EnumLiteMap<CabinClass>() {
            @Override
            public CabinClass findValueByNumber(int number) {
              return CabinClass.forNumber(number);
            }
          };

    private final int value;

    private CabinClass(int value) {
      this.value = value;
    }
  }

  public enum StatusType
      implements Internal.EnumLite {
    /**
     * <code>ANYTIME = 0;</code>
     */
    ANYTIME(0),
    /**
     * <code>SPECIFIC = 1;</code>
     */
    SPECIFIC(1),
    /**
     * <code>RANGE = 2;</code>
     */
    RANGE(2),
    /**
     * <code>TIME_OF_STAY = 3;</code>
     */
    TIME_OF_STAY(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ANYTIME = 0;</code>
     */
    public static final int ANYTIME_VALUE = 0;
    /**
     * <code>SPECIFIC = 1;</code>
     */
    public static final int SPECIFIC_VALUE = 1;
    /**
     * <code>RANGE = 2;</code>
     */
    public static final int RANGE_VALUE = 2;
    /**
     * <code>TIME_OF_STAY = 3;</code>
     */
    public static final int TIME_OF_STAY_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static StatusType forNumber(int value) {
      switch (value) {
        case 0: return ANYTIME;
        case 1: return SPECIFIC;
        case 2: return RANGE;
        case 3: return TIME_OF_STAY;
        default: return null;
      }
    }

    @SuppressWarnings("UnnecessaryParentheses")
    private static final Internal.EnumLiteMap<
        StatusType> internalValueMap =
          new Internal.EnumLiteMap<StatusType>() {
            @Override
            public StatusType findValueByNumber(int number) {
              return StatusType.forNumber(number);
            }
          };

    private final int value;

    private StatusType(int value) {
      this.value = value;
    }
  }

  public enum PlaceType
      implements Internal.EnumLite {
    /**
     * <code>ANYWHERE = 0;</code>
     */
    ANYWHERE(0),
    /**
     * <code>AIRPORT = 1;</code>
     */
    AIRPORT(1),
    /**
     * <code>BUS_STATION = 2;</code>
     */
    BUS_STATION(2),
    /**
     * <code>TRAIN_STATION = 3;</code>
     */
    TRAIN_STATION(3),
    /**
     * <code>CITY = 4;</code>
     */
    CITY(4),
    /**
     * <code>COUNTRY = 5;</code>
     */
    COUNTRY(5),
    /**
     * <code>SUBDIVISION = 6;</code>
     */
    SUBDIVISION(6),
    /**
     * <code>TERRITORY = 7;</code>
     */
    TERRITORY(7),
    /**
     * <code>REGION = 8;</code>
     */
    REGION(8),
    /**
     * <code>CONTINENT = 9;</code>
     */
    CONTINENT(9),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ANYWHERE = 0;</code>
     */
    public static final int ANYWHERE_VALUE = 0;
    /**
     * <code>AIRPORT = 1;</code>
     */
    public static final int AIRPORT_VALUE = 1;
    /**
     * <code>BUS_STATION = 2;</code>
     */
    public static final int BUS_STATION_VALUE = 2;
    /**
     * <code>TRAIN_STATION = 3;</code>
     */
    public static final int TRAIN_STATION_VALUE = 3;
    /**
     * <code>CITY = 4;</code>
     */
    public static final int CITY_VALUE = 4;
    /**
     * <code>COUNTRY = 5;</code>
     */
    public static final int COUNTRY_VALUE = 5;
    /**
     * <code>SUBDIVISION = 6;</code>
     */
    public static final int SUBDIVISION_VALUE = 6;
    /**
     * <code>TERRITORY = 7;</code>
     */
    public static final int TERRITORY_VALUE = 7;
    /**
     * <code>REGION = 8;</code>
     */
    public static final int REGION_VALUE = 8;
    /**
     * <code>CONTINENT = 9;</code>
     */
    public static final int CONTINENT_VALUE = 9;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static PlaceType forNumber(int value) {
      switch (value) {
        case 0: return ANYWHERE;
        case 1: return AIRPORT;
        case 2: return BUS_STATION;
        case 3: return TRAIN_STATION;
        case 4: return CITY;
        case 5: return COUNTRY;
        case 6: return SUBDIVISION;
        case 7: return TERRITORY;
        case 8: return REGION;
        case 9: return CONTINENT;
        default: return null;
      }
    }

    @SuppressWarnings("UnnecessaryParentheses")
    private static final Internal.EnumLiteMap<
        PlaceType> internalValueMap =
          new Internal.EnumLiteMap<PlaceType>() {
            @Override
            public PlaceType findValueByNumber(int number) {
              return PlaceType.forNumber(number);
            }
          };

    private final int value;

    private PlaceType(int value) {
      this.value = value;
    }
  }

}
