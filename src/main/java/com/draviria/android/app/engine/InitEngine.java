/*
 * Runs the app's startup initialization and keeps the device position and nearest city up to date.
 * requestInitialization launches performInitialization. That run merges independent branches
 * (remote config then messaging, IP location, places then position then top destinations,
 * airlines, and several feature initializations), ANDs their boolean results and moves a State
 * behavior subject through INITIALIZING to INITIALIZED or FAILED; waitForInitialization reads that
 * subject. Places and airlines come from the Realm store while the timestamps and locale codes
 * saved in preferences keep them valid, and are otherwise downloaded and stored again. Branches
 * publish progress events, which are summed into a percentage subject once initialize has
 * subscribed. Permission grants re-run position initialization, which feeds the position and
 * nearest-place subjects.
 */
package com.draviria.android.app.engine;

import android.location.Location;

import com.forter.mobile.fortersdk.ForterSDK;
import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade;
import com.draviria.android.app.tracking.AppEventTracker;
import com.draviria.android.architecture.engine.JavaEngine;
import com.draviria.android.architecture.module.Timeout;
import com.draviria.android.core.Initializable;
import com.draviria.android.core.helper.Crashlytics;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.FirebaseDatabaseHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.LocationHelper;
import com.draviria.android.core.helper.NetworkHelper;
import com.draviria.android.core.helper.PreferencesHelper;
import com.draviria.android.core.helper.RealmHelper;
import com.draviria.android.core.helper.RemoteConfig;
import com.draviria.android.initialization.model.Version;
import com.draviria.android.login.engine.LoginEngine;
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine;
import com.draviria.android.messaging.helper.MessagingHelper;
import com.draviria.android.search.watchdog.engine.WatchdogEngine;
import com.draviria.android.util.DebugUtilsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.bagdalf.availability.BagdalfInitialization;
import com.evtevia.skypicker.cache.AirlinesCache;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.constant.Config;
import com.evtevia.skypicker.exceptions.initialization.DownloadPlacesException;
import com.evtevia.skypicker.exceptions.initialization.FetchPlacesException;
import com.evtevia.skypicker.model.init.Airline;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.model.init.PlacesResponse;
import com.evtevia.skypicker.network.service.init.CarriersRequestService;
import com.evtevia.skypicker.network.service.init.PlacesRequestService;
import com.evtevia.skypicker.network.service.init.RatesRequestService;
import com.evtevia.skypicker.realm.RAirline;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.utils.MeasureLog;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Keeps all initialization state in behavior subjects so late subscribers get the current value;
 * helpers and services are resolved through get when the engine is constructed.
 */
public class InitEngine extends JavaEngine implements Initializable {

	/**
	 * Fixed position used by getPositionFromLocation only when no device, IP, current,
	 * nearest-place or locale-based position is available.
	 */
	public static final GeoPoint DEFAULT_POSITION = new GeoPoint(51.5135984673, -0.1164722443);
	/**
	 * Empty place returned whenever no nearest city can be found;
	 * updatePositionAndNearestPlaceIfChanged never publishes an empty place.
	 */
	public static final RPlace DEFAULT_NEAREST_PLACE = RPlace.getEmptyInstance();
	
	private BehaviorSubject<RPlace> mNearestPlaceSubject;
	private BehaviorSubject<GeoPoint> mPositionSubject;
	/**
	 * Running progress total: updateProgress adds each event's percentage to the current value,
	 * and clearProgress resets it to 0 at the start of every run.
	 */
	private BehaviorSubject<Integer> mInitProgressSubject;
	/**
	 * Lifecycle state; canInitialize, isInitialized and waitForInitialization read it, and it is
	 * written only by the constructor, invalidate and performInitialization.
	 */
	private BehaviorSubject<State> mStateSubject;

	private PreferencesHelper mPreferencesHelper = get(PreferencesHelper.class);
	private RemoteConfig mRemoteConfig = get(RemoteConfig.class);
	private RealmHelper mRealmHelper = get(RealmHelper.class);
	private NetworkHelper mNetworkHelper = get(NetworkHelper.class);
	private LocalesHelper mLocalesHelper = get(LocalesHelper.class);
	private LocationHelper mLocationHelper = get(LocationHelper.class);
	private Crashlytics mCrashlytics = get(Crashlytics.class);
	private MessagingHelper mMessagingHelper = get(MessagingHelper.class);
	private FirebaseDatabaseHelper mFirebaseDatabaseHelper = get(FirebaseDatabaseHelper.class);
	private EventHelper mEventHelper = get(EventHelper.class);
	private AppEventTracker mAppEventTracker = get(AppEventTracker.class);
	private DeviceHelper mDeviceHelper = get(DeviceHelper.class);
	private PlacesCache mPlacesCache = get(PlacesCache.class);
	private AirlinesCache mAirlinesCache = get(AirlinesCache.class);
	private LoginEngine mLoginEngine = get(LoginEngine.class);

	private BagdalfInitialization mBagdalfInitialization = get(BagdalfInitialization.class);
	private CarriersRequestService mCarriersRequestService = get(CarriersRequestService.class, Timeout.LONG);
	private RatesRequestService mRatesRequestService = get(RatesRequestService.class, Timeout.LONG);
	private PlacesRequestService mPlacesRequestService = get(PlacesRequestService.class, Timeout.LONG);
	private IAccountSynchronizationFacade mAccountSynchronizationFacade = get(IAccountSynchronizationFacade.class);

	/**
	 * Subscription of the position re-run started by a permission grant; replaced on each grant.
	 */
	private Disposable mInitializePositionDisposable;
	/**
	 * Subscription of the whole initialization run; it is disposed before a new run starts, so an
	 * earlier run stops emitting before the next one begins.
	 */
	private Disposable mPerformInitializationDisposable;

	/**
	 * Carries progress events published from several scheduler threads to the subscription made in
	 * initialize.
	 */
	private PublishSubject<ProgressEvent> mCurrentProgressEventSubject;
	/**
	 * Receives TRUE each time downloadAndStorePlaces stores a non-empty download; it is created
	 * without a default value.
	 */
	private BehaviorSubject<Boolean> onPlacesUpdatedSubject;

	/**
	 * Seeds every behavior subject except the places-updated one with a default, so getValue is
	 * non-null from the start; getState, getPositionFromLocation and updateProgress rely on that.
	 */
	public InitEngine() {
		onPlacesUpdatedSubject = BehaviorSubject.create();
		mStateSubject = BehaviorSubject.createDefault(State.NOT_INITIALIZED);
		mPositionSubject = BehaviorSubject.createDefault(GeoPoint.getEmptyInstance());
		mNearestPlaceSubject = BehaviorSubject.createDefault(RPlace.getEmptyInstance());
		mInitProgressSubject = BehaviorSubject.createDefault(0);
		mCurrentProgressEventSubject = PublishSubject.create();
	}

	// PUBLIC

	public BehaviorSubject<RPlace> getNearestPlaceSubject() {
		return mNearestPlaceSubject;
	}

	/**
	 * Returns the empty instance if the subject holds no value.
	 */
	public RPlace getNearestPlace() {
		return mNearestPlaceSubject.hasValue() ? mNearestPlaceSubject.getValue() : RPlace.getEmptyInstance();
	}

	public GeoPoint getPosition() {
		return mPositionSubject.hasValue() ? mPositionSubject.getValue() : GeoPoint.getEmptyInstance();
	}

	public BehaviorSubject<Integer> getInitProgressSubject() {
		return mInitProgressSubject;
	}

	public boolean isInitialized() {
		return getState() == State.INITIALIZED;
	}

	/**
	 * Resets the state so the next requestInitialization starts a new run; a run still in progress
	 * is not disposed and will later overwrite this state with its result.
	 */
	public void invalidate() {
		mStateSubject.onNext(State.NOT_INITIALIZED);
	}

	/**
	 * Checks connectivity only at subscription time; without a connection, or on any error, the
	 * result is an empty Version rather than a failure.
	 */
	public Single<Version> getLatestVersion() {
		return Single.defer(() -> {
			Timber.d("getLatestVersion()");
			return canDownloadLatestVersions() ? downloadLatestVersion() : Single.just(new Version());
		}).doOnError(e -> {
					Timber.e(e, "onGetLatestVersionError(): failed to get latest version");
					mCrashlytics.log(e);
				})
				.onErrorReturn(e -> new Version())
				.doOnSubscribe(disposable -> Timber.d("onGetLatestVersionSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(version -> Timber.d("onGetLatestVersionSuccess(): version: %s", version));
	}

	/**
	 * Starts a run only from NOT_INITIALIZED or FAILED, so calls made while INITIALIZING or after
	 * INITIALIZED are ignored; the result is only logged here, and callers read the outcome
	 * through waitForInitialization.
	 */
	public void requestInitialization() {
		Timber.d("requestInitialization()");

		if (canInitialize()) {
			disposePerformInitialization();

			mPerformInitializationDisposable = performInitialization()
					.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_OVERALL))
					.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_OVERALL))
					.subscribe(
							b -> Timber.d("onPerformInitializationSuccess(): success: %b", b),
							e -> Timber.e(e, "onPerformInitializationError()"));
		}
	}

	/**
	 * The state subject replays its current value, so a caller arriving after the run ended gets
	 * the answer at once. INITIALIZED maps to true and FAILED to false, while NOT_INITIALIZED and
	 * INITIALIZING are skipped until one of those two arrives.
	 */
	public Single<Boolean> waitForInitialization() {
		Timber.d("waitForInitialization()");
		return mStateSubject.doOnNext(state -> Timber.d("onWaitForInitializationNext(): state: %s", state))
				.filter(state -> (state == State.INITIALIZED) || (state == State.FAILED))
				.first(State.INITIALIZED)
				.map(state -> state == State.INITIALIZED)
				.doOnSuccess(b -> Timber.d("onWaitForInitializationSuccess(): result: %b", b));
	}

	/**
	 * Passes the query map straight to the places service; initializeTopDestinations calls it with
	 * the popular-locations query.
	 */
	public Observable<PlacesResponse> localizeSlug(Map<String, String> queryMap) {
		return mPlacesRequestService.getPlaceBySlug(queryMap)
				.toObservable();
	}

	// INTERNAL

	@Override
	public Completable initialize() {
		// Opens two long-lived subscriptions: permission changes re-run position initialization,
		// and progress events are summed into the progress subject. Events published before this
		// runs are lost, because a PublishSubject keeps nothing for later subscribers.
		return Completable.fromAction(() -> {
			Timber.d("initialize()");

			final Disposable positionDisposable = mLocationHelper.getAreLocationPermissionsGrantedSubject()
					.subscribe(this::onLocationPermissionsNext, this::onLocationPermissionsError);
			storeDisposable(positionDisposable);

			final Disposable progressDisposable = mCurrentProgressEventSubject
					.subscribe(this::onProgressEventPublishNext, this::onProgressEventPublishError);
			storeDisposable(progressDisposable);
		});
	}

	/**
	 * Never null, because the state subject is created with a default.
	 */
	private State getState() {
		return mStateSubject.getValue();
	}

	private boolean canInitialize() {
		final State state = getState();
		return (state == State.NOT_INITIALIZED) || (state == State.FAILED);
	}

	/**
	 * Resets progress and sets INITIALIZING before any branch runs. mergeArray subscribes all
	 * branches together, while concatWith keeps order inside a branch: position runs after places
	 * are cached, because its nearest city comes from the places cache, and top destinations after
	 * position, because its query uses that city.
	 */
	private Single<Boolean> performInitialization() {
		Timber.d("performInitialization()");

		// Collects one "name: result" line per finished branch; it is sent to the tracker only
		// when the combined result is false.
		final StringBuilder failReasonsBuilder = new StringBuilder();
		clearProgress();
		mStateSubject.onNext(State.INITIALIZING);
		// Each branch emits one boolean and reduce ANDs them, so a single false fails the run.
		// Only the places and airlines branches can emit false; the others map to TRUE. An error
		// from any branch ends the merge and goes to doOnError, which sets FAILED. switchIfEmpty
		// covers the case of no emissions.
		return Observable.mergeArray(
				performRemoteConfigInitialization(failReasonsBuilder)
						.concatWith(Observable.mergeArray(performMessagingInitialization(failReasonsBuilder))),
				performLocationFromIpInitialization(failReasonsBuilder),
				performPlacesInitialization(failReasonsBuilder)
						.concatWith(performPositionInitialization(failReasonsBuilder))
						.concatWith(performTopDestinationsInitialization(failReasonsBuilder)),
				performAirlinesInitialization(failReasonsBuilder),
				performBagdalfInitialization(failReasonsBuilder),
				performWatchdogInitialization(failReasonsBuilder),
				performLoyaltyWalletInitialization(failReasonsBuilder),
				performAccountSynchronizationInitialization()
		).reduce((b, b1) -> b && b1).switchIfEmpty(Single.just(TRUE)).doOnSuccess(result -> {
			Timber.d("onPerformInitializationSuccess(): result: %b", result);
			// Failure reasons are reported only for a false result; errors are reported from
			// doOnError with the throwable instead.
			if(!result) {
				mAppEventTracker.onAppInitializationFailed(failReasonsBuilder.toString());
			}
			mStateSubject.onNext(result ? State.INITIALIZED : State.FAILED);
		}).doOnError(e -> {
					Timber.e(e, "onPerformInitializationError()");
					mCrashlytics.log(e);
					mAppEventTracker.onAppInitializationFailed(e);
					mStateSubject.onNext(State.FAILED);
				});
	}

	private void disposePerformInitialization() {
		if (mPerformInitializationDisposable != null) {
			mPerformInitializationDisposable.dispose();
			mPerformInitializationDisposable = null;
		}
	}

	/**
	 * Appends, for example, "places: false" followed by a newline; branches append from different
	 * threads.
	 */
	private void logInit(StringBuilder stringBuilder, String subject, boolean result) {
		stringBuilder.append(subject);
		stringBuilder.append(": ");
		stringBuilder.append(result);
		stringBuilder.append("\n");
	}

	/**
	 * Wraps the remote config step with timing, the io scheduler and a result line; the other
	 * perform methods follow the same pattern with their own measure subjects.
	 */
	private Observable<Boolean> performRemoteConfigInitialization(StringBuilder stringBuilder) {
		return initializeRemoteConfig()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_REMOTE_CONFIG))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "remoteConfig", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_REMOTE_CONFIG))
				.toObservable();
	}

	/**
	 * A fetch error becomes false, except a TimeoutException, which becomes true; that flag only
	 * selects the tracked event. EventHelper is then initialized on the main thread with its
	 * errors ignored, and the step always ends with TRUE.
	 */
	private Single<Boolean> initializeRemoteConfig() {
		Timber.d("initializeRemoteConfig()");
		return mRemoteConfig.fetch()
				.doOnError(e -> {
					Timber.e(e, "onInitializeRemoteConfigError()");
					mCrashlytics.log(e);
				})
				.onErrorReturn(error -> error instanceof TimeoutException)
				.doOnSuccess(this::trackRemoteConfigurationResult)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> mEventHelper.initialize().onErrorComplete()
						.andThen(Single.just(result)))
				.doOnSuccess(fetched -> publishProgressEvent(ProgressEvent.REMOTE_CONFIG_LOADED))
				.map(result -> TRUE);
	}

	/**
	 * Both events send the same expiration-days value; the flag only chooses which one is tracked.
	 */
	private void trackRemoteConfigurationResult(boolean fetched) {
		if (fetched) {
			mEventHelper.trackRemoteConfigurationLoaded(mRemoteConfig.getAffilParametersExpirationDays());
		} else {
			mEventHelper.trackRemoteConfigurationFailed(mRemoteConfig.getAffilParametersExpirationDays());
		}
	}

	private Observable<Boolean> performLocationFromIpInitialization(StringBuilder stringBuilder) {
		return initializeLocationFromIp()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_LOCATION_FROM_IP))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "locationFromIp", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_LOCATION_FROM_IP))
				.toObservable();
	}

	/**
	 * Errors from the IP lookup are not caught here, so they fail the whole run.
	 */
	private Single<Boolean> initializeLocationFromIp() {
		Timber.d("initializeLocationFromIp()");
		return mLocationHelper.getLocationFromIp()
				.map(location -> TRUE);
	}

	private Observable<Boolean> performPlacesInitialization(StringBuilder stringBuilder) {
		return initializePlaces()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_PLACES))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "places", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_PLACES))
				.toObservable();
	}

	/**
	 * Chooses a source in order: the stored places when arePlacesValid accepts the latest version,
	 * otherwise a fresh download, and as a last resort the stored places even if stale. The list
	 * is handed to the places cache, and the result is true only when the cached list is
	 * non-empty; any remaining error is logged and turned into false.
	 */
	public Single<Boolean> initializePlaces() {
		Timber.d("initializePlaces()");
		return getLatestPlacesVersion()
				.observeOn(Schedulers.io())
				.flatMap(version -> fetchPlacesIfValid(version)
						.onErrorResumeNext(e -> downloadAndStorePlaces(version))
						.onErrorResumeNext(error -> {
							// try to use cached places if download fails
							if (error instanceof DownloadPlacesException) {
								Timber.d("onInitializePlacesErrorResumeNext(): download places failed, fallback to invalid cache");
								return fetchPlaces();
							} else {
								return Single.error(error);
							}
						})
						.map(mPlacesCache::connectAndCachePlaces)
						.doOnSuccess(places -> publishProgressEvent(ProgressEvent.PLACES_CACHED))
						.map(places -> !places.isEmpty())
						.doOnError(error -> {
							Timber.e(error, "initializePlaces(): failed to initialize places");
							mCrashlytics.log(error);
						})
						.onErrorReturn(error -> Boolean.FALSE)
						.doOnSubscribe(disposable -> Timber.d("onInitializePlacesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
						.doOnSuccess(result -> Timber.d("onInitializePlacesSuccess(): result: %b", result)));
	}

	/**
	 * Rejecting with FetchPlacesException makes initializePlaces switch to downloading.
	 */
	private Single<List<RPlace>> fetchPlacesIfValid(final Version version) {
		return arePlacesValid(version) ? fetchPlaces() : Single.error(new FetchPlacesException("Places cache is not valid"));
	}

	/**
	 * An empty stored list becomes FetchPlacesException, so callers treat "nothing stored" like an
	 * invalid cache. PLACES_LOADED is published before that check, so it also adds progress when
	 * the list is empty.
	 */
	private Single<List<RPlace>> fetchPlaces() {
		Timber.d("fetchPlaces()");
		return mRealmHelper.getPlacesUnmanagedParallel()
				.doOnSubscribe(disposable -> Timber.d("onFetchPlacesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.PLACES_FETCH))
				.doOnSuccess(places -> publishProgressEvent(ProgressEvent.PLACES_LOADED))
				.doOnSuccess(places -> Timber.d("onFetchPlacesSuccess(): size: %s", DebugUtilsKt.size(places)))
				.flatMap(places -> places.isEmpty() ? Single.error(new FetchPlacesException("Failed to fetch places")) : Single.just(places))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.PLACES_FETCH));
	}

	/**
	 * retry(2) repeats the whole four-request download up to three times in total. Locations of
	 * the usable responses are joined, and if none remain DownloadPlacesException is raised.
	 * Version, timestamp and locale are saved only after a non-empty store, so an empty or failed
	 * store leaves the cache invalid for the next run.
	 */
	private Single<List<RPlace>> downloadAndStorePlaces(Version version) {
		return downloadPlaces()
				.retry(2)
				.flatMap(repoResponses -> {
					publishProgressEvent(ProgressEvent.PLACES_DOWNLOADED);
					final List<PlacesResponse.Place> places = new ArrayList<>();
					for (final PlacesResponse repoResponse : repoResponses) {
						// Skips responses that are empty or carry a null locations array.
						if (!repoResponse.isEmpty() && repoResponse.locations != null) {
							places.addAll(Arrays.asList(repoResponse.locations));
						}
					}
					return places.isEmpty()
							? Single.error(new DownloadPlacesException("Failed to download places"))
							: storePlaces(places.toArray(new PlacesResponse.Place[0]));
				})
				.doOnSubscribe(disposable -> Timber.d("onDownloadAndStorePlacesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(places -> {
					if (places.isEmpty()) {
						return;
					}
					setPlacesVersion(version);
					setPlacesTimestamp();
					setPlacesLocaleCode();
					onPlacesUpdatedSubject.onNext(Boolean.TRUE);
				})
				.onErrorResumeNext(e -> {
					// Any failure falls back to the stored places, and to an empty list if reading
					// those fails too, so this method does not emit an error.
					Timber.e(e, "downloadAndStorePlaces(): failed to download places");
					return fetchPlaces().onErrorReturn(error -> {
						Timber.e(error, "downloadAndStorePlaces(): failed to fetch places");
						return new ArrayList<>();
					});
				});
	}

	/**
	 * Single.merge runs the four type requests and emits each response as it arrives; toList
	 * gathers them, and one failed request fails the whole download.
	 */
	private Single<List<PlacesResponse>> downloadPlaces() {
		return Single.merge(
				downloadStations(),
				downloadAirports(),
				downloadCities(),
				downloadRegions())
				.toObservable()
				.toList()
				.doOnSubscribe(disposable -> Timber.d("onDownloadPlacesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.PLACES_DOWNLOAD))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.PLACES_DOWNLOAD));
	}

	private Single<PlacesResponse> downloadStations() {
		final List<String> type = Arrays.asList(RPlace.PlaceType.STATION.getDescription(), RPlace.PlaceType.BUS_STATION.getDescription());
		return mPlacesRequestService.getPlaces(type, buildQueryMapForAllPlaces());
	}

	private Single<PlacesResponse> downloadAirports() {
		final List<String> type = Collections.singletonList(RPlace.PlaceType.AIRPORT.getDescription());
		return mPlacesRequestService.getPlaces(type, buildQueryMapForAllPlaces());
	}

	private Single<PlacesResponse> downloadCities() {
		final List<String> type = Collections.singletonList(RPlace.PlaceType.CITY.getDescription());
		return mPlacesRequestService.getPlaces(type, buildQueryMapForAllPlaces());
	}

	private Single<PlacesResponse> downloadRegions() {
		final List<String> type = Arrays.asList(
				RPlace.PlaceType.SUBDIVISION.getDescription(),
				RPlace.PlaceType.TERRITORY.getDescription(),
				RPlace.PlaceType.COUNTRY.getDescription(),
				RPlace.PlaceType.REGION.getDescription(),
				RPlace.PlaceType.CONTINENT.getDescription());

		return mPlacesRequestService.getPlaces(type, buildQueryMapForAllPlaces());
	}

	/**
	 * TreeMap keeps the query keys sorted. All four type requests share the same values: type
	 * "dump", the locations API locale, a limit of 15000 and a fixed sort value.
	 */
	private Map<String, String> buildQueryMapForAllPlaces() {
		final Map<String, String> map = new TreeMap<>();
		setType(map);
		setLocale(map);
		setLimit(map);
		setSort(map);
		return map;
	}

	private void setLocale(Map<String, String> map) {
		map.put("locale", mLocalesHelper.getLocationsApiLocaleCode());
	}

	private void setType(Map<String, String> map) {
		map.put("type", "dump");
	}

	private void setLimit(Map<String, String> map) {
		map.put("limit", Integer.toString(15000));
	}

	private void setSort(Map<String, String> map) {
		map.put("sort", "-_type");
	}

	/**
	 * A store error becomes an empty list, which downloadAndStorePlaces then treats as nothing
	 * stored; PLACES_STORED is published either way.
	 */
	private Single<List<RPlace>> storePlaces(PlacesResponse.Place[] places) {
		Timber.d("storePlaces()");
		return mRealmHelper.createPlaces(places)
				.doOnSubscribe(disposable -> Timber.d("onStorePlacesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.PLACES_STORE))
				.onErrorReturn(error -> new ArrayList<>())
				.doOnSuccess(places1 -> publishProgressEvent(ProgressEvent.PLACES_STORED))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.PLACES_STORE));
	}

	/**
	 * Checks run in order (newer remote version, changed locale, cache age), and the first failing
	 * check decides and is logged.
	 */
	private boolean arePlacesValid(Version version) {
		if (isPlacesUpdateAvailable(version)) {
			Timber.d("arePlacesValid(): cache update available");
			return false;
		} else if (!isPlacesLocaleValid()) {
			Timber.d("arePlacesValid(): cache locale invalid");
			return false;
		} else if (!isPlacesCacheValid()) {
			Timber.d("arePlacesValid(): cache invalid");
			return false;
		} else {
			Timber.d("arePlacesValid(): cache valid");
			return true;
		}
	}

	/**
	 * Without connectivity, or when the lookup fails, yields an empty Version, so validity then
	 * rests on the stored metadata.
	 */
	private Single<Version> getLatestPlacesVersion() {
		return Single.defer(() -> canDownloadLatestVersions()
				? downloadLatestPlacesVersion() : Single.just(new Version()))
				.doOnError(e -> {
					Timber.e(e, "onGetLatestPlacesVersion(): failed to get latest places version");
					mCrashlytics.log(e);
				})
				.onErrorReturn(error -> new Version())
				.doOnSubscribe(disposable -> {
					Timber.d("onGetLatestPlacesVersionSubscribe(): threadId: %d", DebugUtilsKt.threadId());
					MeasureLog.INSTANCE.logStart(MeasureLog.Subject.PLACES_GET_LATEST_VERSION);
				})
				.doOnSuccess(version -> {
					Timber.d("onGetLatestPlacesVersionSuccess(): version: %s", version);
					publishProgressEvent(ProgressEvent.PLACES_VERSION_GET);
				})
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.PLACES_GET_LATEST_VERSION));
	}

	/**
	 * Takes the last entry of the list as the latest version; an empty list gives an empty
	 * Version.
	 */
	private Single<Version> downloadLatestPlacesVersion() {
		return mFirebaseDatabaseHelper.getPlacesVersions()
				.map(versions -> {
					if (versions.isEmpty()) {
						return new Version();
					} else {
						return versions.get(versions.size() - 1);
					}
				});
	}

	/**
	 * Example: a stored version of 12 and a sanitized remote version of 13 mean an update is
	 * available and the stored places are not used.
	 */
	private boolean isPlacesUpdateAvailable(Version newPlacesVersionCode) {
		return (newPlacesVersionCode.getSanitizedVersion() > getPlacesVersion());
	}

	/**
	 * The stored locale code is written when places are stored, so a change of app locale
	 * invalidates the stored places.
	 */
	private boolean isPlacesLocaleValid() {
		final String storedLocale = mPreferencesHelper.getPlacesLocaleCode();
		return StringExtensionsKt.equals(mLocalesHelper.getLocaleCode(), storedLocale);
	}

	private boolean isPlacesCacheValid() {
		// Places stay valid for one day (86400000 ms) after storing, or longer while they exist
		// and the network is not fast; a timestamp of 0 means never stored.
		return isCacheValid(getPlacesTimestamp(), 86400000L, 0L);
	}

	private long getPlacesTimestamp() {
		return mPreferencesHelper.getPlacesTimestamp();
	}

	private void setPlacesTimestamp() {
		mPreferencesHelper.setPlacesTimestamp(System.currentTimeMillis());
	}

	private long getPlacesVersion() {
		return mPreferencesHelper.getPlacesVersion();
	}

	private void setPlacesVersion(final Version version) {
		mPreferencesHelper.setPlacesVersion(version.getSanitizedVersion());
	}

	private void setPlacesLocaleCode() {
		mPreferencesHelper.setPlacesLocaleCode(mLocalesHelper.getLocaleCode());
	}

	/**
	 * Subscribes on the main thread, unlike the other branches; initializePosition also delivers
	 * its location updates there.
	 */
	private Observable<Boolean> performPositionInitialization(StringBuilder stringBuilder) {
		return initializePosition()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_POSITION))
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(result -> logInit(stringBuilder, "position", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_POSITION))
				.toObservable();
	}

	/**
	 * Picks one of three paths at subscription time. Without location permission, the IP or locale
	 * fallback is applied. With a recent, accurate provider fix, that fix is applied at once.
	 * Otherwise provider updates are applied for up to five seconds until one is good enough, and
	 * the fallback is used if none is. Every path ends as TRUE and publishes LOCATION_LOADED.
	 */
	public Single<Boolean> initializePosition() {
		Timber.d("initializePosition()");

		return Single.defer(() -> {
			final Location location = mLocationHelper.getCurrentLocation();
			Timber.d("initializePosition(): location: %s", location);

			if (!mLocationHelper.areLocationPermissionsGranted()) {
				Timber.d("initializePosition(): location is declined");

				return getFallbackLocation()
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSuccess(this::onLocationChanged);
			} else if (mLocationHelper.hasLocationFromProviders() && isLocationGoodEnough(location)) {
				Timber.d("initializePosition(): location is good enough");

				onLocationChanged(location);
				// An empty subject here is logged as an IllegalStateException but does not fail
				// the step.
				if (!mNearestPlaceSubject.hasValue()) {
					mCrashlytics.log(new IllegalStateException("Nearest place subject is empty"));
				}
				return Single.just(mNearestPlaceSubject.hasValue());
			} else {
				Timber.d("initializePosition(): waiting for location");

				// take limits the wait to 5000 ms; every update moves the position even when it is
				// not good enough, and trackUserInfo runs when this stream ends.
				return mLocationHelper.getLocation()
						.take(5000L, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnNext(this::onLocationChanged)
						.filter(this::isLocationGoodEnough)
						.firstElement()
						.doFinally(mEventHelper::trackUserInfo)
						.switchIfEmpty(getFallbackLocation()
								.observeOn(AndroidSchedulers.mainThread())
								.doOnSuccess(this::onLocationChanged));
			}
		})
				.map(nearestPlace -> TRUE)
				.doOnSubscribe(disposable -> Timber.d("onInitializePositionSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(result -> Timber.d("onInitializePositionSuccess(): result: %b", result))
				.doOnSuccess(result -> publishProgressEvent(ProgressEvent.LOCATION_LOADED));
	}
	private void disposeInitializePosition() {
		if (mInitializePositionDisposable != null) {
			mInitializePositionDisposable.dispose();
			mInitializePositionDisposable = null;
		}
	}

	/**
	 * Each grant cancels the previous re-run and starts a new one; a revocation does nothing here,
	 * so the last position stays.
	 */
	private void onLocationPermissionsNext(boolean areGranted) {
		Timber.d("onLocationPermissionsNext(): areGranted: %b", areGranted);

		if (areGranted) {
			disposeInitializePosition();
			mInitializePositionDisposable = initializePosition()
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribe(
							result -> Timber.d("onReinitializePositionNext(): result: %b", result),
							error -> {
								Timber.e(error, "onReinitializePositionError()");
								mCrashlytics.log(error);
							});
		}
	}

	private void onLocationPermissionsError(Throwable e) {
		Timber.e(e, "onLocationPermissionsError()");
		mCrashlytics.log(e);
	}

	/**
	 * Turns a location into a position, looks up the nearest city for it, and publishes whatever
	 * changed.
	 */
	private void onLocationChanged(Location location) {
		Timber.d("onLocationChanged(): location: %s", location);
		final GeoPoint position = getPositionFromLocation(location);
		final RPlace nearestPlace = getNearestPlaceFromPosition(position);
		updatePositionAndNearestPlaceIfChanged(position, nearestPlace);
	}

	/**
	 * Prefers the location from the IP lookup when one exists, otherwise a location derived from
	 * the current locale.
	 */
	private Single<Location> getFallbackLocation() {
		return Single.fromCallable(() -> mLocationHelper.hasLocationFromIp()
				? mLocationHelper.getCurrentLocationFromIp()
				: mLocationHelper.getLocationForCurrentLocale());
	}

	/**
	 * Falls through in order: the given location if good enough, the IP location if it has a
	 * provider, the current position if not empty, the nearest place's position, the locale
	 * location, and finally DEFAULT_POSITION. A stale device fix is therefore replaced by the IP
	 * one rather than used.
	 */
	private GeoPoint getPositionFromLocation(final Location location) {
		if (isLocationGoodEnough(location)) {
			return new GeoPoint(location.getLatitude(), location.getLongitude());
		} else {
			final Location locationFromIp = mLocationHelper.getCurrentLocationFromIp();
			if (hasValidProvider(locationFromIp)) {
				return new GeoPoint(locationFromIp.getLatitude(), locationFromIp.getLongitude());
			} else {
				final GeoPoint positionValue = mPositionSubject.getValue();
				if (!positionValue.isEmpty()) {
					return positionValue;
				} else {
					final RPlace nearestPlaceValue = getNearestPlace();
					if (!nearestPlaceValue.isEmpty()) {
						final GeoPoint gp = nearestPlaceValue.getPosition();
						if (gp != null) {
							return gp;
						}
					}
					final Location fromLocale = mLocationHelper.getLocationForCurrentLocale();
					return hasValidProvider(fromLocale) ? new GeoPoint(fromLocale.getLatitude(), fromLocale.getLongitude()) : DEFAULT_POSITION;
				}
			}
		}
	}

	/**
	 * Searches the cached places for the nearest CITY; an empty position or no match gives the
	 * empty default place.
	 */
	private RPlace getNearestPlaceFromPosition(final GeoPoint geoPoint) {
		if (geoPoint.isEmpty()) {
			return DEFAULT_NEAREST_PLACE;
		} else {
			final RPlace nearestPlace = mLocationHelper.getNearestPlace(geoPoint, mPlacesCache.getPlaces(), RPlace.PlaceType.CITY);
			return (nearestPlace != null) ? nearestPlace : DEFAULT_NEAREST_PLACE;
		}
	}

	@SuppressWarnings("ConstantConditions")
	private void updatePositionAndNearestPlaceIfChanged(final GeoPoint position, final RPlace nearestPlace) {
		Timber.d("updatePositionAndNearestPlaceIfChanged(): position: %s, nearestPlace: %s", position, nearestPlace);

		if (position != mPositionSubject.getValue()) {
			mPositionSubject.onNext(position);
			if (Config.BUILD_TYPE.isForterEnabled()) {
				ForterSDK.getInstance().onLocationChanged(new com.evtevia.skypicker.model.Location(position));
			}
		}
		if (!nearestPlace.isEmpty() && (nearestPlace != mNearestPlaceSubject.getValue())) {
			mNearestPlaceSubject.onNext(nearestPlace);
		}
	}

	/**
	 * Example: a fix with accuracy 120 that is 10 minutes old passes; the same fix at 40 minutes
	 * fails, since the age limit is 1800000 ms (30 minutes), and accuracy must stay below 5000.
	 */
	private boolean isLocationGoodEnough(Location location) {
		return hasValidProvider(location)
				&& (location.getAccuracy() < 5000.0F)
				&& (System.currentTimeMillis() - location.getTime() < 1800000L);
	}

	/**
	 * A provider equal to the EMPTY provider value marks a location that carries no real fix.
	 */
	private boolean hasValidProvider(Location location) {
		return !StringExtensionsKt.equals(location.getProvider(), LocationHelper.Provider.EMPTY.getValue());
	}

	private Observable<Boolean> performTopDestinationsInitialization(StringBuilder stringBuilder) {
		return initializeTopDestinations()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_TOP_DESTINATION))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "topDestinations", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_TOP_DESTINATION))
				.toObservable();
	}

	/**
	 * defer rebuilds the query at each subscription and retry, so the nearest city id is read
	 * after the position step. Up to three attempts are made; a failure is logged but the step
	 * still yields TRUE.
	 */
	private Single<Boolean> initializeTopDestinations() {
		return Observable.defer(() -> localizeSlug(getPopularLocationsQuery()))
				.retry(2)
				.firstOrError()
				.doOnSuccess(response -> mPlacesCache.storeTopDestinations(response.locations))
				.map(response -> TRUE)
				.doOnError(e -> {
					Timber.e(e, "initializeTopDestinations(): failed to initialize top destinations");
					mCrashlytics.log(e);
				})
				.onErrorReturn(e -> TRUE);
	}

	private Observable<Boolean> performAirlinesInitialization(StringBuilder stringBuilder) {
		return initializeAirlines()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_AIRLINES))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "airlines", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_AIRLINES))
				.toObservable();
	}

	/**
	 * Uses the stored airlines when the cache is valid; otherwise downloads and stores them, and
	 * if that gives an empty list falls back to the stored airlines even when stale. The result is
	 * true only when the cached list is non-empty, errors give false, and AIRLINES_LOADED is
	 * published in every case.
	 */
	public Single<Boolean> initializeAirlines() {
		Timber.d("initializeAirlines()");
		return fetchAirlinesIfValid()
				.switchIfEmpty(downloadAndStoreAirlines())
				.flatMap(list -> list.isEmpty()
						? fetchAirlines().switchIfEmpty(Single.just(list))
						: Single.just(list))
				.map(mAirlinesCache::cacheAirlines)
				.map(airlines -> !airlines.isEmpty())
				.doOnError(e -> {
					Timber.e(e, "onInitializeAirlinesError(): failed to fetch and cache airlines");
					mCrashlytics.log(e);
				}).onErrorReturn(e -> FALSE)
				.doOnSubscribe(disposable -> Timber.d("onInitializeAirlinesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(result -> Timber.d("onInitializeAirlinesSuccess(): result: %b", result))
				.doOnSuccess(result -> publishProgressEvent(ProgressEvent.AIRLINES_LOADED));
	}

	private Maybe<List<RAirline>> fetchAirlinesIfValid() {
		return areAirlinesValid() ? fetchAirlines() : Maybe.empty();
	}

	/**
	 * Read errors and an empty list both end as an empty Maybe, which callers treat as nothing
	 * stored.
	 */
	private Maybe<List<RAirline>> fetchAirlines() {
		Timber.d("fetchAirlines()");
		return mRealmHelper.getAirlinesUnmanaged()
				.onErrorReturn(error -> {
					Timber.e(error, "fetchAirlines(): failed to fetch airlines");
					return new ArrayList<>();
				})
				.doOnSubscribe(subscription -> Timber.d("onFetchAirlinesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(airlines -> Timber.d("onFetchAirlinesSuccess(): size: %s", DebugUtilsKt.size(airlines)))
				.flatMapMaybe(airlines -> airlines.isEmpty() ? Maybe.empty() : Maybe.just(airlines));
	}

	/**
	 * retry(2) allows three download attempts. The airlines timestamp is set in storeAirlines and
	 * the locale here, both only after a successful store; any failure yields an empty list.
	 */
	private Single<List<RAirline>> downloadAndStoreAirlines() {
		return downloadAirlines()
				.retry(2)
				.flatMap(this::storeAirlines)
				.doOnSuccess(airlines -> mPreferencesHelper.setAirlinesLocaleCode(mLocalesHelper.getLocaleCode()))
				.onErrorReturn(error -> {
					Timber.e(error, "onDownloadAndStoreAirlinesError(): failed to download and store airlines");
					return new ArrayList<>();
				})
				.doOnSubscribe(disposable -> Timber.d("onDownloadAndStoreAirlinesSubscribe(): threadId: %d", DebugUtilsKt.threadId()));
	}

	private Single<List<Airline>> downloadAirlines() {
		return mCarriersRequestService.getAirlines()
				.doOnSubscribe(disposable -> Timber.d("onDownloadAirlinesSubscribe(): threadId: %d", DebugUtilsKt.threadId()));
	}

	private Single<List<RAirline>> storeAirlines(List<Airline> airlines) {
		Timber.d("storeAirlines(): airlinesCount: %s", airlines.size());
		return mRealmHelper.createAirlines(airlines)
				.doOnSubscribe(subscription -> Timber.d("onStoreAirlinesSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(airlines1 -> setAirlinesValid());
	}

	/**
	 * Valid when stored within one day, or stored at all while the network is not fast, and in
	 * either case only if the stored locale matches the current one.
	 */
	private boolean areAirlinesValid() {
		final boolean result = isCacheValid(mPreferencesHelper.getAirlinesTimestamp(),
				86400000L, 0L) & isAirlinesLocaleValid();
		Timber.d("areAirlinesValid(): result: %b", result);
		return result;
	}

	private void setAirlinesValid() {
		mPreferencesHelper.setAirlinesTimestamp(System.currentTimeMillis());
	}

	private Observable<Boolean> performMessagingInitialization(StringBuilder stringBuilder) {
		return initializeMessaging()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_MESSAGING))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "messaging", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_MESSAGING))
				.toObservable();
	}

	/**
	 * Sends the login token and login state to the messaging helper. Errors are logged and the
	 * step still yields TRUE, and MESSAGING_LOADED is published whether it completes or fails.
	 */
	private Single<Boolean> initializeMessaging() {
		Timber.d("initializeMessaging()");
		return mMessagingHelper.refreshTokenAndPerformPendingActions(mLoginEngine.getToken(), mLoginEngine.isLoggedIn())
				.doOnComplete(() -> Timber.d("onInitializeMessagingComplete()"))
				.doOnError(e -> {
							Timber.e(e, "onInitializeMessagingError()");
							mCrashlytics.log(e);
						}
				)
				.doFinally(() -> publishProgressEvent(ProgressEvent.MESSAGING_LOADED))
				.toSingleDefault(TRUE)
				.onErrorReturnItem(TRUE);
	}

	private Observable<Boolean> performBagdalfInitialization(StringBuilder stringBuilder) {
		return initializeBagdalf()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_BAGDALF))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "bagdalf", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_BAGDALF))
				.toObservable();
	}

	/**
	 * Stores the availability flag in preferences; the step yields TRUE whatever that flag is, but
	 * an error from the check fails the run.
	 */
	private Single<Boolean> initializeBagdalf() {
		Timber.d("initializeBagdalf()");
		return mBagdalfInitialization.isArAvailable()
				.doOnSuccess(result -> mPreferencesHelper.setBagdalfEnabled(result))
				.map(result -> TRUE);
	}

	private Observable<Boolean> performWatchdogInitialization(StringBuilder stringBuilder) {
		return initializeWatchdogs()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_WATCHDOG))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "watchdog", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_WATCHDOG))
				.toObservable();
	}

	/**
	 * Calls initialize on the engine obtained through get, on the io scheduler; an exception
	 * thrown there fails the run.
	 */
	private Single<Boolean> initializeWatchdogs() {
		return Completable
				.fromAction(() -> get(WatchdogEngine.class).initialize())
				.andThen(Single.just(TRUE));
	}

	private Observable<Boolean> performLoyaltyWalletInitialization(StringBuilder stringBuilder) {
		return initializeLoyaltyWallet()
				.doOnSubscribe(disposable -> MeasureLog.INSTANCE.logStart(MeasureLog.Subject.INIT_ENGINE_LOYALTY_WALLET))
				.subscribeOn(Schedulers.io())
				.doOnSuccess(result -> logInit(stringBuilder, "loyalty wallet", result))
				.doFinally(() -> MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.INIT_ENGINE_LOYALTY_WALLET))
				.toObservable();
	}

	/**
	 * Same as the watchdog step, for the loyalty wallet engine.
	 */
	private Single<Boolean> initializeLoyaltyWallet() {
		return Completable
				.fromAction(() -> get(LoyaltyWalletEngine.class).initialize())
				.andThen(Single.just(TRUE));
	}

	/**
	 * Scheduling happens when performInitialization assembles the merge, not when it is
	 * subscribed; the step always yields TRUE.
	 */
	private Observable<Boolean> performAccountSynchronizationInitialization() {
		mAccountSynchronizationFacade.scheduleSynchronization();
		return Single.just(TRUE).toObservable();
	}

	/**
	 * Asks for up to 50 top destinations for the current nearest city id.
	 */
	private Map<String, String> getPopularLocationsQuery() {
		final Map<String, String> query = new TreeMap<>();
		query.put("type", "top_destinations");
		query.put("term", getNearestPlace().getCityId());
		query.put("limit", "50");
		return query;
	}

	// VERSIONS

	private Single<Version> downloadLatestVersion() {
		// Keeps versions newer than the installed one that are also newer than the ignored update,
		// or marked "insistent". Example: with 100 installed and 105 ignored, a normal 104 is
		// dropped, while an insistent 104 and a normal 106 are kept. The kept versions are folded
		// with Version.aggregate starting from an empty Version; a failed lookup becomes an empty
		// list and so yields that start value.
		final long currentVersion = mDeviceHelper.getVersionCode();
		final long ignoredVersion = mPreferencesHelper.getLatestIgnoredUpdateVersion().getSanitizedVersion();
		Timber.d("downloadLatestVersion(): currentVersion: %d, ignoredVersion: %d", currentVersion, ignoredVersion);
		return mFirebaseDatabaseHelper.getVersions()
				.onErrorReturn(error -> {
					Timber.e(error, "downloadLatestVersion(): failed to get latest version");
					return new ArrayList<>();
				})
				.flatMapObservable(Observable::fromIterable)
				.filter(version -> {
					final long versionCode = version.getSanitizedVersion();
					final String updateMode = version.getMode();
					return (versionCode > currentVersion)
							&& ((versionCode > ignoredVersion) || "insistent".equals(updateMode));
				})
				.reduce(new Version(), Version::aggregate)
				.doOnSubscribe(disposable -> Timber.d("onDownloadLatestVersionSubscribe(): threadId: %d", DebugUtilsKt.threadId()))
				.doOnSuccess(version -> Timber.d("onDownloadLatestVersionSuccess(): result: %s", version));
	}

	/**
	 * Adds the event's percentage to the running total.
	 */
	private void onProgressEventPublishNext(final ProgressEvent progressEvent) {
		Timber.d("onProgressEventPublishNext(): event: %s", progressEvent);
		updateProgress(progressEvent.getPercentage());
	}

	private void onProgressEventPublishError(Throwable e) {
		Timber.e(e, "onProgressEventPublishError(): ");
		mCrashlytics.log(e);
	}

	/**
	 * Each value is the amount added to the progress total when the event is published, and the
	 * total is a plain sum. Example: a run served from valid stored places adds 10 for the
	 * version, 40 for loading and 10 for caching from the places branch.
	 */
	public enum ProgressEvent {
		PLACES_CACHED(10),
		PLACES_DOWNLOADED(20),
		PLACES_STORED(20),
		PLACES_LOADED(20 + 20),
		PLACES_VERSION_GET(10),
		REMOTE_CONFIG_LOADED(5),
		LOCATION_LOADED(5),
		COUNTRIES_LOADED(10),
		AIRLINES_LOADED(15),
		MESSAGING_LOADED(5);

		private final int progressPercentageValue;

		public int getPercentage() {
			return progressPercentageValue;
		}

		ProgressEvent(int progressPercentageValue) {
			this.progressPercentageValue = progressPercentageValue;
		}
	}

	/**
	 * Branches publish from io and main threads; the lock serializes the onNext calls, as a
	 * subject requires.
	 */
	private void publishProgressEvent(final ProgressEvent progressEvent) {
		synchronized (mCurrentProgressEventSubject) {
			mCurrentProgressEventSubject.onNext(progressEvent);
		}
	}

	/**
	 * Reads and then sets without a lock; calls arrive one at a time through the single event
	 * subscription.
	 */
	private void updateProgress(final int percentage) {
		mInitProgressSubject.onNext(mInitProgressSubject.getValue() + percentage);
	}

	private void clearProgress() {
		mInitProgressSubject.onNext(0);
	}

	/**
	 * Run lifecycle: INITIALIZING during a run, then INITIALIZED or FAILED; invalidate returns to
	 * NOT_INITIALIZED.
	 */
	private enum State {
		NOT_INITIALIZED,
		INITIALIZING,
		INITIALIZED,
		FAILED,
	}

	// HELPERS

	private boolean canDownloadLatestVersions() {
		return mNetworkHelper.isInternetAvailable();
	}

	/**
	 * Valid when younger than expirationTime, or when ever stored and the network is not fast
	 * enough to refresh it. Example with a one-day expiry: data stored two days ago is valid on a
	 * slow network and invalid on a fast one, while a timestamp equal to the default never counts
	 * as stored.
	 */
	private boolean isCacheValid(long timestamp, long expirationTime, long timestampDefault) {
		return isCacheActual(timestamp, expirationTime) || isCacheAvailable(timestamp, timestampDefault) && cannotUpdateCache();
	}

	private boolean isCacheActual(long expirationTimestamp, long expirationTime) {
		return (expirationTimestamp + expirationTime) > System.currentTimeMillis();
	}

	private boolean cannotUpdateCache() {
		return !mNetworkHelper.isInternetAvailableAndFast();
	}

	private boolean isCacheAvailable(long timestamp, long timestampDefault) {
		return timestamp != timestampDefault;
	}

	/**
	 * Airlines are invalidated by a change of app locale, the same way places are.
	 */
	private boolean isAirlinesLocaleValid() {
		final String storedLocale = mPreferencesHelper.getAirlinesLocaleCode();
		return StringExtensionsKt.equals(mLocalesHelper.getLocaleCode(), storedLocale);
	}
}
