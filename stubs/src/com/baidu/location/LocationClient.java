// Stand-in for the Baidu location SDK's LocationClient: fed by Android's LocationManager (network,
// and GPS when the option opens it). start() delivers the newest last known fix first, then each
// update, on the main looper, to every registered listener.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient
{
	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	private final LocationListener updates = new LocationListener()
	{
		@Override
		public void onLocationChanged(Location location)
		{
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		@Override
		public void onProviderEnabled(String provider)
		{
		}

		@Override
		public void onProviderDisabled(String provider)
		{
		}
	};

	public LocationClient(Context context)
	{
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public void start()
	{
		if (started)
		{
			return;
		}
		started = true;
		for (String provider : providers())
		{
			try
			{
				locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
			}
			catch (RuntimeException e)
			{
				// no permission or no such provider: no fixes from it, as on a device
			}
		}
		requestLocation();
	}

	public void stop()
	{
		started = false;
		handler.removeCallbacksAndMessages(null);
		locationManager.removeUpdates(updates);
	}

	public boolean isStarted()
	{
		return started;
	}

	/** Delivers the newest last known fix again; 0 when asked, 1 when not started. */
	public int requestLocation()
	{
		if (!started)
		{
			return 1;
		}
		Location newest = null;
		for (String provider : providers())
		{
			try
			{
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null && (newest == null || location.getTime() > newest.getTime()))
				{
					newest = location;
				}
			}
			catch (RuntimeException e)
			{
				// no permission or no such provider
			}
		}
		if (newest != null)
		{
			final Location fix = newest;
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					deliver(fix);
				}
			});
		}
		return 0;
	}

	private List<String> providers()
	{
		List<String> providers = new ArrayList<String>();
		if (option.openGps)
		{
			providers.add(LocationManager.GPS_PROVIDER);
		}
		providers.add(LocationManager.NETWORK_PROVIDER);
		return providers;
	}

	private void deliver(Location location)
	{
		if (!started)
		{
			return;
		}
		BDLocation bdLocation = new BDLocation(location);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
		{
			listener.onReceiveLocation(bdLocation);
		}
	}
}
